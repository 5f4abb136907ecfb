/*
 * Maps a count of correct answers to a scaled score from 0 to 30 through fixed piecewise bands,
 * one table for reading and one for listening. Each table uses an offset a: counts at or below a
 * score 0, and every band is shifted by a. The offset drops by one for each question below 45 for
 * reading or 34 for listening.
 */
package com.velvirix.uapp.vk;

public class ScoreUtils {
    /**
     * 获取阅读分数
     *
     * @param allCount 共多少道题
     * @param score    答对几道题
     */
    public static int getReadingScore(int allCount, int score) {
        int t = 0;
        int a = 5;// 可以有5题错误范围
        if (allCount < 45) {
            a = a - (45 - allCount);
        }
        if (score > a) {

            // With 45 questions a is 5, so 10 correct gives (10-5)/2 = 2, rounded up to 3. 30
            // correct scores 16, 43 scores 29, and only exactly 45 scores 30.
            if (score <= 16 + a) {
                int c = (score - a) / 2;
                if ((score - a) % 2 == 1) {
                    c = c + 1;
                }
                t = c;
            } else if (score <= 23 + a) {
                int c = score - 16 - a;
                t = 8 + c;
            } else if (score <= 25 + a) {
                t = 16;
            } else if (score <= 37 + a) {
                int c = score - 25 - a;
                t = 16 + c;
            } else if (score <= 39 + a) {
                t = 29;
            } else if (score == allCount) {
                t = 30;
            }
        } else {
            t = 0;
        }
        return t;
    }

    /**
     * 获取听觉分数
     */
    public static int getListeningScore(int allCount, int score) {
        int t = 0;
        int a = 4;
        if (allCount < 34) {
            a = a - (34 - allCount);
        }
        // With 34 questions a is 4, so 5 correct scores 1, and 8 correct gives 1 + ((8-5)/2
        // rounded up) = 3. 33 correct scores 29.
        if (score > a) {
            if (score <= a + 1) {
                t = 1;
            } else if (score <= a + 7) {
                int c = (score - a - 1) / 2;
                if ((score - a - 1) % 2 == 1) {
                    c = c + 1;
                }
                t = 1 + c;
            } else if (score <= a + 10) {
                int c = score - a - 7;
                t = 4 + c;
            } else if (score <= a + 12) {
                t = 8;
            } else if (score <= a + 13) {
                t = 9;
            } else if (score <= a + 15) {
                int c = (score - 13 - a) * 2;
                t = 9 + c;
            } else if (score <= a + 16) {
                t = 14;
            } else if (score <= a + 18) {
                t = 15;
            } else if (score <= a + 20) {
                int c = score - 18 - a;
                t = 15 + c;
            } else if (score <= a + 22) {
                int c = (score - 20 - a) * 2;
                t = 17 + c;
            } else if (score <= a + 28) {
                int c = score - 22 - a;
                t = 21 + c;
            } else if (score <= a + 29) {
                t = 29;
            } else if (score == allCount) {
                t = 30;
            }
        } else {
            t = 0;
        }
        return t;
    }
}
