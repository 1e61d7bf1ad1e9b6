package com.peltafen;

/**
 * One question with its four options; the answer is the text of the right option.
 */
public class TriviaQuestion {
	private final String question, optA, optB, optC, optD, answer;

	/**
	 * Nothing here checks that answer equals one of the four options; Flow.option finds the right
	 * button by exact string equality.
	 */
	public TriviaQuestion(String question, String optA, String optB, String optC, String optD, String answer) {
		this.question = question;
		this.optA = optA;
		this.optB = optB;
		this.optC = optC;
		this.optD = optD;
		this.answer = answer;
	}

	public String getQuestion() {
		return question;
	}

	public String getOptA() {
		return optA;
	}

	public String getOptB() {
		return optB;
	}

	public String getOptC() {
		return optC;
	}

	public String getOptD() {
		return optD;
	}

	public String getAnswer() {
		return answer;
	}
}
