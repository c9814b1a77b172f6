/*
 * An immutable event with an int type and a message; TYPE_LOGIN, which is 1, is the only type
 * defined.
 */
package event;

/**
 * 登录状态事件
 */
public class UserLoginEvent {
    public static final int TYPE_LOGIN = 1;

    public final int type;
    public final String msg;

    public UserLoginEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }
}
