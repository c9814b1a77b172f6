/*
 * Checks the bundled question bank and the exam tables through the DaoSession that the application
 * opens at start-up. It reads the five national chapters 401 to 405 and their questions, and
 * counts the judgement and single-choice questions among them. It then checks that the JSON draw
 * rule of the "wangyue" exam rule can be met from those counts and that its draws add up to the
 * rule's question number. Last, it copies the bank into the local question table and stores an
 * exam record whose content is the paper as JSON, reading both back.
 */
package com.news.wangyueche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.news.wangyueche.bean.RuleBean;
import com.news.wangyueche.gen.CapterBeanDao;
import com.news.wangyueche.gen.ExamBeanDao;
import com.news.wangyueche.gen.ExamRuleBeanDao;
import com.news.wangyueche.gen.QuestionBeanDao;
import com.news.wangyueche.gen.QuestionLocalBeanDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.db.DaoSession;
import bean.CapterBean;
import bean.ExamBean;
import bean.ExamRuleBean;
import bean.QuestionBean;
import bean.QuestionBean2;

/**
 * Boots the app and reads the bundled database that DBManager copied, through MyApplication.daoSession.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * A single test runs the whole chain in order, because the rule check needs the type counts
     * and the exam record reuses the local paper.
     */
    @Test
    public void bundledBankAndExamRecord() {
        // Robolectric builds the manifest's application class, so this confirms that
        // MyApplication's start-up, which sets the static daoSession, has run.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        DaoSession session = MyApplication.daoSession;
        assertNotNull(session);

        // The national chapters and their questions.
        List<CapterBean> chapters = session.getCapterBeanDao().queryBuilder().whereOr(CapterBeanDao.Properties.Id.eq(401),
                CapterBeanDao.Properties.Id.eq(402), CapterBeanDao.Properties.Id.eq(403), CapterBeanDao.Properties.Id.eq(404),
                CapterBeanDao.Properties.Id.eq(405)).list();
        // All five ids must exist, so a missing chapter fails here rather than showing up later as
        // a short bank.
        assertEquals(5, chapters.size());
        List<QuestionBean2> bank = new ArrayList<>();
        for (CapterBean chapter : chapters) {
            List<QuestionBean2> questions = session.getQuestionBeanDao().queryBuilder()
                    .where(QuestionBeanDao.Properties.Capter_id.eq(chapter.getId())).list();
            // Each chapter's stored total must match the rows that point at it; for example, a
            // total of 10 with only 9 rows fails here.
            assertEquals(chapter.getTotal(), questions.size());
            bank.addAll(questions);
        }
        int judgement = 0;
        int single = 0;
        for (QuestionBean2 question : bank) {
            assertNotNull(question.getQuestion());
            // An answer of 0 would mean that no option is marked right.
            assertTrue(question.getAnswer() != 0);
            // Option type 0 counts as judgement and type 1 as single choice; a question of any
            // other type is counted by neither.
            judgement += question.getOption_type() == 0 ? 1 : 0;
            single += question.getOption_type() == 1 ? 1 : 0;
        }
        // At least 50, the size of one exam paper.
        assertTrue(bank.size() >= 50);

        // The exam rule draws its paper from those questions.
        ExamRuleBean rule = session.getExamRuleBeanDao().queryBuilder().where(ExamRuleBeanDao.Properties.Car_type.eq("wangyue")).unique();
        assertNotNull(rule);
        assertTrue(rule.getTotalTime() > 0);
        // The rule is a JSON array of draws, each with an option type and a count.
        List<RuleBean> rules = new Gson().fromJson(rule.getRuleJson(), new TypeToken<List<RuleBean>>() {}.getType());
        int drawn = 0;
        for (RuleBean ruleBean : rules) {
            // A draw can't ask for more questions of its type than the bank holds; for example, a
            // draw of 20 judgement questions with only 15 in the bank fails here.
            assertTrue(ruleBean.getCount() <= (ruleBean.getOptionType() == 0 ? judgement : single));
            drawn += ruleBean.getCount();
        }
        // The draws must sum to the rule's question number, for example 20 + 30 = 50.
        assertEquals(rule.getQuestionNum(), drawn);

        // The local copy the practice screens use, as NationalFragment makes it.
        List<QuestionBean> paper = new ArrayList<>();
        for (QuestionBean2 q : bank) {
            // The four trailing values, 0, 0 and two empty strings, start each copy unanswered.
            paper.add(new QuestionBean(q.getId(), q.getQuestion(), q.getOption_a(), q.getOption_b(), q.getOption_c(), q.getOption_d(),
                    q.getOption_e(), q.getOption_f(), q.getAnswer(), q.getOption_type(), q.getExplains(), q.getCapter_id(),
                    q.getDifficulty(), q.getWrong_rate(), 0, 0, "", ""));
        }
        session.getQuestionLocalBeanDao().insertInTx(paper);
        // Only the first chapter is counted back, as a sample of the batch insert.
        assertEquals(chapters.get(0).getTotal(), session.getQuestionLocalBeanDao().queryBuilder()
                .where(QuestionLocalBeanDao.Properties.Capter_id.eq(chapters.get(0).getId())).count());

        // An exam record with its paper as JSON, written and read back.
        for (int i = 0; i < paper.size(); i++) {
            // Numbers run from 1, with status 1 and user answer "0", so the read-back can find the
            // second question by its number 2.
            paper.get(i).setIndex(i + 1);
            paper.get(i).setStatus(1);
            paper.get(i).setUserAnswer("0");
        }
        long id = session.getExamBeanDao().insert(new ExamBean("2024-05-01", 45, 1200, new Gson().toJson(paper), 1));
        // Clearing greenDAO's identity scope makes the query below read the row from the database
        // instead of returning the cached inserted object.
        session.getExamBeanDao().detachAll();
        ExamBean exam = session.getExamBeanDao().queryBuilder().where(ExamBeanDao.Properties.Id.eq(id)).unique();
        assertEquals("2024-05-01", exam.getDate());
        assertEquals(45, exam.getScore());
        assertEquals(1200, exam.getDuration());
        assertEquals(1, exam.getResult());
        List<QuestionBean> stored = new Gson().fromJson(exam.getContent(), new TypeToken<List<QuestionBean>>() {}.getType());
        assertEquals(paper.size(), stored.size());
        // Values set with setIndex, setStatus and setUserAnswer come back through getNumber,
        // getResult and getSelected after the JSON round trip.
        assertEquals(2, stored.get(1).getNumber());
        assertEquals(1, stored.get(1).getResult());
        assertEquals("0", stored.get(1).getSelected());
        assertEquals(paper.get(1).getQuestion(), stored.get(1).getQuestion());
    }
}
