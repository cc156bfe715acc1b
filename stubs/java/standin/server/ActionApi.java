/*
 * Part of the stand-in for the app's server: the activities tab's calls (ApiService getActivityType,
 * getActivityList, getActivityTask, getActivityTaskList, getTaskReward). The promotions are stored
 * here; a task's progress is counted from the user's recorded bets (State.bet) and its reward is
 * credited to the balance once (once a day for the daily tasks).
 */
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ActionApi {

    /** The promotion categories {id, name}. */
    static final String[][] ACTIVITY_TYPES = {{"1", "综合"}, {"2", "彩票"}, {"3", "真人"}};

    /**
     * The promotions {category, title, type, url, content}: type "1" opens url in the browser, the
     * others show content (HTML) in the app's web view.
     */
    static final String[][] ACTIVITIES = {
            {"1", "新人首充送彩金", "2", "", "<h3>新人首充送彩金</h3><p>首次充值满100元即送18元彩金，流水1倍即可提现。</p>"},
            {"1", "官方网站", "1", "{base}", ""},
            {"2", "彩票天天返水", "2", "", "<h3>彩票天天返水</h3><p>彩票有效投注每日最高返水0.5%，到洗码页面即可领取。</p>"},
            {"3", "百家乐连赢奖励", "2", "", "<h3>百家乐连赢奖励</h3><p>百家乐连赢5局即可获得额外奖励。</p>"}};

    /** The task categories {id, name}: "1" daily tasks (counted from today's bets), "2" growth tasks (all bets). */
    static final String[][] TASK_TYPES = {{"1", "每日任务"}, {"2", "成长任务"}};

    /**
     * The tasks {id, category, title, content, game type ("" = any), measure ("count" bets or "stake"
     * amount), target, reward, platform_id, kind_id, game_id}: platform 4 opens the app's own lottery
     * (kind_id = lottery id) or baccarat (2001); the others join the third-party game game_id
     * (GameApi.GAMES).
     */
    static final Object[][] TASKS = {
            {"11", "1", "彩票投注3次", "今日在任意彩票投注3次", "1", "count", 3, 5.0, 4, "1003", "101"},
            {"12", "1", "百家乐投注满100元", "今日百家乐有效投注满100元", "2", "stake", 100, 8.0, 4, "2001", "102"},
            {"13", "1", "今日投注满200元", "今日在任意游戏有效投注满200元", "", "stake", 200, 10.0, 5, "0", "201"},
            {"21", "2", "首次投注", "在任意游戏完成首次投注", "", "count", 1, 2.0, 4, "1005", "103"},
            {"22", "2", "累计投注满1000元", "累计有效投注满1000元", "", "stake", 1000, 18.0, 4, "1002", "105"}};

    private final StandInServer server;
    private final State state;
    /** user id -> the claimed tasks: "id" for growth tasks, "id@yyyy-MM-dd" for daily ones. */
    private final Map<String, Set<String>> claimed = new HashMap<>();

    ActionApi(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    /** getActivityType() -> ActivityTypeBean: the promotion categories. */
    public Object getActivityType(Call c) {
        List<Object> list = new ArrayList<>();
        for (String[] t : ACTIVITY_TYPES) {
            list.add(Call.obj("id", t[0], "name", t[1]));
        }
        return Call.ok(list);
    }

    /** getActivityList(GameIdParme{id = category}) -> ActivityListBean: the category's promotions. */
    public Object getActivityList(Call c) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < ACTIVITIES.length; i++) {
            String[] a = ACTIVITIES[i];
            if (a[0].equals(c.str("id"))) {
                list.add(Call.obj("title", a[1], "image", server.base + "img/activity_" + (i + 1) + ".png",
                        "type", a[2], "url", a[3].replace("{base}", server.base), "content", a[4]));
            }
        }
        return Call.ok(list);
    }

    /** getActivityTask() -> ActivityTaskBean: the task categories. */
    public Object getActivityTask(Call c) {
        List<Object> list = new ArrayList<>();
        for (String[] t : TASK_TYPES) {
            list.add(Call.obj("id", t[0], "name", t[1]));
        }
        return Call.ok(list);
    }

    /** getActivityTaskList(GameIdParme{id = category}) -> ActivityTaskListBean: the tasks with the user's progress. */
    public Object getActivityTaskList(Call c) {
        List<Object> list = new ArrayList<>();
        for (Object[] t : TASKS) {
            if (!t[1].equals(c.str("id"))) {
                continue;
            }
            int progress = progress(c.user, t);
            int target = (int) t[6];
            int status = claimed(c.user).contains(claimKey(t)) ? 2 : progress >= target ? 1 : 0;
            list.add(Call.obj("id", t[0], "title", t[2], "content", t[3],
                    "detail", ("1".equals(t[1]) ? "每日00:00重置 · " : "长期有效 · ") + "奖励" + t[7] + "元",
                    "icon", server.base + "img/task_" + t[0] + ".png", "reward", t[7], "target", target,
                    "curNum", Math.min(progress, target), "status", status,
                    "platform_id", t[8], "kind_id", t[9], "game_id", t[10]));
        }
        return Call.ok(list);
    }

    /** getTaskReward(GameIdParme{id = task}) -> BaseModel: credits a finished task's reward once. */
    public Object getTaskReward(Call c) {
        Object[] task = null;
        for (Object[] t : TASKS) {
            if (t[0].equals(c.str("id"))) {
                task = t;
            }
        }
        if (task == null) {
            return Call.fail(1, "任务不存在");
        }
        if (claimed(c.user).contains(claimKey(task))) {
            return Call.fail(1, "奖励已领取");
        }
        if (progress(c.user, task) < (int) task[6]) {
            return Call.fail(1, "任务未完成");
        }
        claimed(c.user).add(claimKey(task));
        state.move(c.user, "reward", "任务奖励:" + task[2], (double) task[7]);
        return Call.fail(0, "领取成功,奖励" + task[7] + "元已到账");
    }

    /** The task's progress from the user's bets: their number or their whole stake. */
    private int progress(State.User u, Object[] task) {
        long from = "1".equals(task[1]) ? startOfToday() : 0;
        double sum = 0;
        synchronized (state) {
            for (Ledger.Bet b : u.ledger.bets) {
                if (b.millis >= from && (((String) task[4]).isEmpty() || task[4].equals(b.gameTypeId))) {
                    sum += "count".equals(task[5]) ? 1 : b.stake;
                }
            }
        }
        return (int) sum;
    }

    private Set<String> claimed(State.User u) {
        return claimed.computeIfAbsent(u.id, k -> new HashSet<>());
    }

    private static String claimKey(Object[] task) {
        return "1".equals(task[1]) ? task[0] + "@" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : (String) task[0];
    }

    static long startOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
