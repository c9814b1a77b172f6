/*
 * Converts between up to eight option choices and one packed integer. Options 0 to 3 use bits 0x10
 * to 0x80, and options 4 to 7 use bits 0x1 to 0x8. getAnswerInt and getAnswers apply the same
 * mapping in opposite directions.
 */
package com.news.wangyueche.utils;

public class AnswerUtils {

    private static final int ANSWER_BIT_128 = 0x80;
    private static final int ANSWER_BIT_64 = 0x40;
    private static final int ANSWER_BIT_32 = 0x20;
    private static final int ANSWER_BIT_16 = 0x10;
    private static final int ANSWER_BIT_8 = 0x8;
    private static final int ANSWER_BIT_4 = 0x4;
    private static final int ANSWER_BIT_2 = 0x2;
    private static final int ANSWER_BIT_1 = 0x1;

    private static final int[] answers = {ANSWER_BIT_16, ANSWER_BIT_32, ANSWER_BIT_64, ANSWER_BIT_128, ANSWER_BIT_1, ANSWER_BIT_2, ANSWER_BIT_4, ANSWER_BIT_8};

    /**
     * The array may hold at most eight entries, and index i adds answers[i]. Example: {true,
     * false, true} gives 0x10 + 0x40 = 80, and getAnswers(80) sets entries 0 and 2 back to true.
     */
    public static int getAnswerInt(boolean[] answer) {
        int result = 0;
        for (int i = 0; i < answer.length; i++) {
            if (answer[i]) {
                result += answers[i];
            }
        }
        return result;
    }

    /**
     * Bits above 0xFF are ignored, and entry i reads the same bit that getAnswerInt adds for index
     * i.
     */
    public static boolean[] getAnswers(int answer) {
        // 前四项对应高四位，后四项对应低四位
        boolean[] booleans = new boolean[8];

        booleans[0] = (answer & ANSWER_BIT_16) > 0;
        booleans[1] = (answer & ANSWER_BIT_32) > 0;
        booleans[2] = (answer & ANSWER_BIT_64) > 0;
        booleans[3] = (answer & ANSWER_BIT_128) > 0;

        booleans[4] = (answer & ANSWER_BIT_1) > 0;
        booleans[5] = (answer & ANSWER_BIT_2) > 0;
        booleans[6] = (answer & ANSWER_BIT_4) > 0;
        booleans[7] = (answer & ANSWER_BIT_8) > 0;

        return booleans;
    }
}
