package com.velvirix.uapp.hdown;

import java.io.Serializable;

/**
 * A recorded sample answer of a speaking question (SpeakingQuestionDetail.audioSampleList). It
 * travels inside the Serializable question.
 */
public class AudioSample implements Serializable {
	private static final long serialVersionUID = 1L;
}
