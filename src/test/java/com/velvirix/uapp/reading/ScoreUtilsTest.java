package com.velvirix.uapp.reading;

import static org.junit.Assert.assertEquals;

import com.velvirix.uapp.vk.ScoreUtils;

import org.junit.Test;

/** The conversion of correct answers into the 0-30 scores that the TPO list and the report show. */
public class ScoreUtilsTest {

    @Test
    public void readingBandsForFortyTwoCounts() {
        // 42 counts (three passages of 13, plus one per passage) leave 2 errors free
        int[][] expected = {{2, 0}, {3, 1}, {18, 8}, {19, 9}, {25, 15}, {26, 16}, {27, 16}, {28, 17},
                {39, 28}, {40, 29}, {41, 29}, {42, 30}};
        for (int[] e : expected) {
            assertEquals("correct " + e[0], e[1], ScoreUtils.getReadingScore(42, e[0]));
        }
    }

    @Test
    public void readingAllowanceShrinksWithFewerQuestions() {
        assertEquals(0, ScoreUtils.getReadingScore(45, 5));
        assertEquals(1, ScoreUtils.getReadingScore(45, 6));
        assertEquals(1, ScoreUtils.getReadingScore(42, 3));
        // all but one right is 29; only a full sheet gives 30
        assertEquals(29, ScoreUtils.getReadingScore(45, 44));
        assertEquals(30, ScoreUtils.getReadingScore(45, 45));
    }

    @Test
    public void listeningBandsForThirtyFourQuestions() {
        int[][] expected = {{4, 0}, {5, 1}, {6, 2}, {11, 4}, {12, 5}, {15, 8}, {16, 8}, {17, 9}, {18, 11},
                {19, 13}, {20, 14}, {22, 15}, {25, 19}, {26, 21}, {32, 27}, {33, 29}, {34, 30}};
        for (int[] e : expected) {
            assertEquals("correct " + e[0], e[1], ScoreUtils.getListeningScore(34, e[0]));
        }
        assertEquals(1, ScoreUtils.getListeningScore(32, 3));
    }
}
