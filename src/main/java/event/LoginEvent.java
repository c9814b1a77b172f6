package event;

/**
 * 登录状态变化事件
 */
public class LoginEvent {
}
