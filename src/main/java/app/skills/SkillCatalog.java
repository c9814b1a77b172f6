/*
 * Builds a fixed, hard-coded catalog of driver-tip articles as SkillBean objects, one for each
 * HTML page bundled in the app's assets. A single static method creates a new list, appends
 * thirty-eight entries in a set order and returns it; nothing is cached and no state is shared
 * between calls. Each entry passes one Chinese title twice, then a file URL whose name is that
 * same title plus ".html", so the strings and the asset file names must stay in step.
 */
package app.skills;

import com.news.wangyueche.bean.SkillBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and no instance state, so it is used only through its static method; the catalog
 * changes only by editing the add calls below.
 */
public class SkillCatalog {

    /**
     * ⭐⭐ 技能列表
     */
    public static List<SkillBean> getSkills() {
        // A new ArrayList is built on every call, so a caller may sort, filter or remove entries
        // without changing what later calls return, at the cost of rebuilding all thirty-eight
        // beans each time.
        List<SkillBean> list = new ArrayList<>();
        list.add(new SkillBean("6年网约车老司机的9条跑车心得，跑网约车的一定要看",
                "6年网约车老司机的9条跑车心得，跑网约车的一定要看",
                "file:///android_asset/html/6年网约车老司机的9条跑车心得，跑网约车的一定要看.html"));
        list.add(new SkillBean("上海5年老司机经验之谈：一个赚钱的网约车司机，是怎样炼成的？",
                "上海5年老司机经验之谈：一个赚钱的网约车司机，是怎样炼成的？",
                "file:///android_asset/html/上海5年老司机经验之谈：一个赚钱的网约车司机，是怎样炼成的？.html"));
        list.add(new SkillBean("不是开网约车不赚钱，是你不会养号！该怎么度过新手期？",
                "不是开网约车不赚钱，是你不会养号！该怎么度过新手期？",
                "file:///android_asset/html/不是开网约车不赚钱，是你不会养号！该怎么度过新手期？.html"));
        list.add(new SkillBean("做网约车司机怎样才能赚钱",
                "做网约车司机怎样才能赚钱",
                "file:///android_asset/html/做网约车司机怎样才能赚钱.html"));
        list.add(new SkillBean("听说用这几招可以接单不断，网约车老司机们的接单小技巧来了！",
                "听说用这几招可以接单不断，网约车老司机们的接单小技巧来了！",
                "file:///android_asset/html/听说用这几招可以接单不断，网约车老司机们的接单小技巧来了！.html"));
        list.add(new SkillBean("如何提高网约车接单量？老司机：其实都是有窍门的",
                "如何提高网约车接单量？老司机：其实都是有窍门的",
                "file:///android_asset/html/如何提高网约车接单量？老司机：其实都是有窍门的.html"));
        list.add(new SkillBean("实用干货！为什么开个快车也要具备职业态度？",
                "实用干货！为什么开个快车也要具备职业态度？",
                "file:///android_asset/html/实用干货！为什么开个快车也要具备职业态度？.html"));
        list.add(new SkillBean("怎么跑网约车更赚钱？老司机给你支个招",
                "怎么跑网约车更赚钱？老司机给你支个招",
                "file:///android_asset/html/怎么跑网约车更赚钱？老司机给你支个招.html"));
        list.add(new SkillBean("我是如何一个月赚1W+的？网约车接单宝典",
                "我是如何一个月赚1W+的？网约车接单宝典",
                "file:///android_asset/html/我是如何一个月赚1W+的？网约车接单宝典.html"));
        list.add(new SkillBean("打造日流水600的账号，第一步",
                "打造日流水600的账号，第一步",
                "file:///android_asset/html/打造日流水600的账号，第一步.html"));
        list.add(new SkillBean("接单小妙招，助您领奖励！",
                "接单小妙招，助您领奖励！",
                "file:///android_asset/html/接单小妙招，助您领奖励！.html"));
        list.add(new SkillBean("新手网约车司机接单流程",
                "新手网约车司机接单流程",
                "file:///android_asset/html/新手网约车司机接单流程.html"));
        list.add(new SkillBean("春节期间如何接单？滴滴：是有规律的！",
                "春节期间如何接单？滴滴：是有规律的！",
                "file:///android_asset/html/春节期间如何接单？滴滴：是有规律的！.html"));
        list.add(new SkillBean("最适合跑网约车四个车型，拥有它，从此赚钱赚到盆满钵满！",
                "最适合跑网约车四个车型，拥有它，从此赚钱赚到盆满钵满！",
                "file:///android_asset/html/最适合跑网约车四个车型，拥有它，从此赚钱赚到盆满钵满！.html"));
        // This title and the next differ only by the trailing "是什么？", so they are two distinct
        // entries with two distinct asset files; the list does no check for repeated titles.
        list.add(new SkillBean("滴滴只接长途单技巧",
                "滴滴只接长途单技巧",
                "file:///android_asset/html/滴滴只接长途单技巧.html"));
        list.add(new SkillBean("滴滴只接长途单技巧是什么？",
                "滴滴只接长途单技巧是什么？",
                "file:///android_asset/html/滴滴只接长途单技巧是什么？.html"));
        list.add(new SkillBean("滴滴司机如何多接单？接单技巧有哪些？",
                "滴滴司机如何多接单？接单技巧有哪些？",
                "file:///android_asset/html/滴滴司机如何多接单？接单技巧有哪些？.html"));
        list.add(new SkillBean("滴滴接单小技巧—第二篇（如何申诉）",
                "滴滴接单小技巧—第二篇（如何申诉）",
                "file:///android_asset/html/滴滴接单小技巧—第二篇（如何申诉）.html"));
        list.add(new SkillBean("滴滴接单有技巧，知道这几条，帮你月入过万",
                "滴滴接单有技巧，知道这几条，帮你月入过万",
                "file:///android_asset/html/滴滴接单有技巧，知道这几条，帮你月入过万.html"));
        list.add(new SkillBean("滴滴服务分真的有用吗？滴滴司机记住这几个操作，收入轻松翻番",
                "滴滴服务分真的有用吗？滴滴司机记住这几个操作，收入轻松翻番",
                "file:///android_asset/html/滴滴服务分真的有用吗？滴滴司机记住这几个操作，收入轻松翻番.html"));
        list.add(new SkillBean("滴滴热力图的正确使用姿势",
                "滴滴热力图的正确使用姿势",
                "file:///android_asset/html/滴滴热力图的正确使用姿势.html"));
        list.add(new SkillBean("疫情当前，网约车司机如何多接单？",
                "疫情当前，网约车司机如何多接单？",
                "file:///android_asset/html/疫情当前，网约车司机如何多接单？.html"));
        list.add(new SkillBean("网约车八个接单技巧，第八个你一定要看！",
                "网约车八个接单技巧，第八个你一定要看！",
                "file:///android_asset/html/网约车八个接单技巧，第八个你一定要看！.html"));
        list.add(new SkillBean("网约车司机5分钟一趟的机场接单秘籍大公开！",
                "网约车司机5分钟一趟的机场接单秘籍大公开！",
                "file:///android_asset/html/网约车司机5分钟一趟的机场接单秘籍大公开！.html"));
        list.add(new SkillBean("网约车司机怎么抢单、网约车司机跑单技巧",
                "网约车司机怎么抢单、网约车司机跑单技巧",
                "file:///android_asset/html/网约车司机怎么抢单、网约车司机跑单技巧.html"));
        list.add(new SkillBean("网约车司机搜题软件哪个好？接单技巧有哪些？",
                "网约车司机搜题软件哪个好？接单技巧有哪些？",
                "file:///android_asset/html/网约车司机搜题软件哪个好？接单技巧有哪些？.html"));
        list.add(new SkillBean("网约车司机没单怎么办",
                "网约车司机没单怎么办",
                "file:///android_asset/html/网约车司机没单怎么办.html"));
        list.add(new SkillBean("网约车司机赚钱吗",
                "网约车司机赚钱吗",
                "file:///android_asset/html/网约车司机赚钱吗.html"));
        list.add(new SkillBean("网约车快速赚钱方法，少走弯路直接步入快车道！",
                "网约车快速赚钱方法，少走弯路直接步入快车道！",
                "file:///android_asset/html/网约车快速赚钱方法，少走弯路直接步入快车道！.html"));
        list.add(new SkillBean("网约车接单小技巧成都网约车行业怎么样",
                "网约车接单小技巧成都网约车行业怎么样",
                "file:///android_asset/html/网约车接单小技巧成都网约车行业怎么样.html"));
        list.add(new SkillBean("网约车接单技巧",
                "网约车接单技巧",
                "file:///android_asset/html/网约车接单技巧.html"));
        // This title contains an ASCII space, which is kept unchanged in the URL, so the asset
        // file name must contain the same space.
        list.add(new SkillBean("网约车接单技巧 做好这四步，可提升接单量",
                "网约车接单技巧 做好这四步，可提升接单量",
                "file:///android_asset/html/网约车接单技巧 做好这四步，可提升接单量.html"));
        list.add(new SkillBean("网约车接单技巧，司机师傅必看！！！",
                "网约车接单技巧，司机师傅必看！！！",
                "file:///android_asset/html/网约车接单技巧，司机师傅必看！！！.html"));
        list.add(new SkillBean("网约车接单技巧，总会有适用您的那一条",
                "网约车接单技巧，总会有适用您的那一条",
                "file:///android_asset/html/网约车接单技巧，总会有适用您的那一条.html"));
        list.add(new SkillBean("网约车爆单小妙招，把握好这3点才能挣钱！",
                "网约车爆单小妙招，把握好这3点才能挣钱！",
                "file:///android_asset/html/网约车爆单小妙招，把握好这3点才能挣钱！.html"));
        list.add(new SkillBean("老司机给你分享，如何提高网约车司机接单量？",
                "老司机给你分享，如何提高网约车司机接单量？",
                "file:///android_asset/html/老司机给你分享，如何提高网约车司机接单量？.html"));
        list.add(new SkillBean("跑网约车想赚钱，快车、优享、专车该怎么选？",
                "跑网约车想赚钱，快车、优享、专车该怎么选？",
                "file:///android_asset/html/跑网约车想赚钱，快车、优享、专车该怎么选？.html"));
        list.add(new SkillBean("驾龄两年多可以注册滴滴吗，实在闲得慌？",
                "驾龄两年多可以注册滴滴吗，实在闲得慌？",
                "file:///android_asset/html/驾龄两年多可以注册滴滴吗，实在闲得慌？.html"));
        // The returned order is exactly the order of the add calls, so inserting an entry in the
        // middle shifts the index of every entry after it.
        return list;
    }

}
