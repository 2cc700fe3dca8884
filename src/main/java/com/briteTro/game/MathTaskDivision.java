package com.briteTro.game;

import java.util.Random;

/**
 * Generates a division math task including eight solution options.
 */
public class MathTaskDivision implements MathTask {
	/**
	 * Stores the division task.
	 */
	private String task = null;

	/**
	 * Stores the solution of the task.
	 */
	private String solution = null;

	/**
	 * Stores solution-option 1 which is incorrect (wrong solution).
	 */
	private String solutionOption1 = null;

	/**
	 * Stores solution-option 2 which is incorrect (wrong solution).
	 */
	private String solutionOption2 = null;

	/**
	 * Stores solution-option 3 which is incorrect (wrong solution).
	 */
	private String solutionOption3 = null;

	/**
	 * Stores solution-option 4 which is incorrect (wrong solution).
	 */
	private String solutionOption4 = null;
	
	/**
	 * Stores solution-option 5 which is incorrect (wrong solution).
	 */
	private String solutionOption5 = null;

	/**
	 * Stores solution-option 6 which is incorrect (wrong solution).
	 */
	private String solutionOption6 = null;

	/**
	 * Stores solution-option 7 which is incorrect (wrong solution).
	 */
	private String solutionOption7 = null;

	/**
	 * Stores solution-option 8 which is incorrect (wrong solution).
	 */
	private String solutionOption8 = null;

	/**
	 * Info: The difficulty of the task.
	 */
	private GameDifficulty gameDifficulty;


	/**
	 * Constructor getting the difficulty of the task.
	 * @param gameDifficulty Difficulty of the task (EASY, MEDIUM, DIFFICULT, EXPERT);
	 */
	public MathTaskDivision(GameDifficulty gameDifficulty) {
		this.gameDifficulty = gameDifficulty;
		// Fills task, solution and all eight options during construction, so every getter returns
		// a value once this returns. A null difficulty makes the switch throw
		// NullPointerException.
		createMathTaskDivision(gameDifficulty);
	}


	@Override
	public String getTask() {
		return task;
	}

	@Override
	public String getSolution() {
		return solution;
	}

	@Override
	public String getSolutionOption1() {
		return solutionOption1;
	}

	@Override
	public String getSolutionOption2() {
		return solutionOption2;
	}

	@Override
	public String getSolutionOption3() {
		return solutionOption3;
	}

	@Override
	public String getSolutionOption4() {
		return solutionOption4;
	}
	
	@Override
	public String getSolutionOption5() {
		return solutionOption5;
	}

	@Override
	public String getSolutionOption6() {
		return solutionOption6;
	}

	@Override
	public String getSolutionOption7() {
		return solutionOption7;
	}

	@Override
	public String getSolutionOption8() {
		return solutionOption8;
	}

	/**
	 * Creates the division task after the right task-difficulty was selected.
	 * @param gameDifficulty Difficulty of the task (EASY, MEDIUM, DIFFICULT, EXPERT);
	 */
	private void createMathTaskDivision(GameDifficulty gameDifficulty) {
		switch (gameDifficulty) {
		case EASY:
			createEasyTask();
			break;
			
		case MEDIUM:
			createMediumTask();
			break;
			
		case DIFFICULT:
			createDifficultTask();
			break;
			
		case EXPERT:
			createExpertTask();
			break;
	
		default:
			createEasyTask();
			break;
		}

		// Must run after the task method: it parses the solution field, and Integer.parseInt on
		// the initial null would throw NumberFormatException.
		createSolutionOptions(solution, gameDifficulty);
	}

	/**
	 * Creates a easy division task.
	 */
	private void createEasyTask() {
		Random rand = new Random();

		// The task is built backwards from the quotient and the divisor, so the division is
		// always exact and the divisor is never zero. Easy: quotient 1..4, divisor 1..10; e.g. 3
		// and 7 give "21 / 7" with solution 3.
		int quotient = rand.nextInt(4) + 1;
		int divisor = rand.nextInt(10) + 1;
		int dividend = quotient * divisor;

		task = Integer.toString(dividend) + " / " + Integer.toString(divisor);
		solution = Integer.toString(dividend / divisor);
	}

	/**
	 * Creates a medium division task.
	 */
	private void createMediumTask() {
		Random rand = new Random();

		// Quotient 4..10, divisor 2..10, so the dividend lies between 8 and 100.
		int quotient = rand.nextInt(7) + 4;
		int divisor = rand.nextInt(9) + 2;
		int dividend = quotient * divisor;

		task = Integer.toString(dividend) + " / " + Integer.toString(divisor);
		solution = Integer.toString(dividend / divisor);
	}

	/**
	 * Creates a difficult division task.
	 */
	private void createDifficultTask() {
		Random rand = new Random();

		// Quotient and divisor both 1..20; dividend up to 400.
		int quotient = rand.nextInt(20) + 1;
		int divisor = rand.nextInt(20) + 1;
		int dividend = quotient * divisor;

		task = Integer.toString(dividend) + " / " + Integer.toString(divisor);
		solution = Integer.toString(dividend / divisor);
	}

	/**
	 * Creates a expert division task.
	 */
	private void createExpertTask() {
		Random rand = new Random();

		// Quotient 10..30, divisor 1..30; dividend up to 900.
		int quotient = rand.nextInt(21) + 10;
		int divisor = rand.nextInt(30) + 1;
		int dividend = quotient * divisor;

		task = Integer.toString(dividend) + " / " + Integer.toString(divisor);
		solution = Integer.toString(dividend / divisor);
	}

	/**
	 * Create wrong solution options.
	 * @param solution Correct solution of the task.
	 * @param gameDifficulty Difficulty of the solution options (EASY, MEDIUM, DIFFICULT, EXPERT);
	 */
	private void createSolutionOptions(String solution, GameDifficulty gameDifficulty) {
		// Offsets are drawn from min..max inclusive: 1..10 for EASY and MEDIUM, 1..20 for
		// DIFFICULT and EXPERT, 1..4 otherwise. Every offset is at least 1, so no option equals
		// the solution, but two options may coincide.
		int solutionInt = Integer.parseInt(solution);

		int max = 1;
		int min = 1;
		switch (gameDifficulty) {
		case EASY:
			max = 10;
			min = 1;
			break;
			
		case MEDIUM:
			max = 10;
			min = 1;
			break;
			
		case DIFFICULT:
			max = 20;
			min = 1;
			break;
			
		case EXPERT:
			max = 20;
			min = 1;
			break;
	
		default:
			max = 4;
			min = 1;
			break;
		}


		Random rand = new Random();
		int offset1 = rand.nextInt((max - min) + 1) + min;
		int offset2 = rand.nextInt((max - min) + 1) + min;
		int offset3 = rand.nextInt((max - min) + 1) + min;
		int offset4 = rand.nextInt((max - min) + 1) + min;
		int offset5 = rand.nextInt((max - min) + 1) + min;
		int offset6 = rand.nextInt((max - min) + 1) + min;
		int offset7 = rand.nextInt((max - min) + 1) + min;
		int offset8 = rand.nextInt((max - min) + 1) + min;
		
		// Five options lie below the solution and three above. Lower options can be zero or
		// negative: a solution of 1 minus an offset of 10 gives -9.
		solutionOption1 = Integer.toString(solutionInt - offset1);
		solutionOption2 = Integer.toString(solutionInt + offset2);
		solutionOption3 = Integer.toString(solutionInt - offset3);
		solutionOption4 = Integer.toString(solutionInt + offset4);

		solutionOption5 = Integer.toString(solutionInt - offset5);
		solutionOption6 = Integer.toString(solutionInt + offset6);
		solutionOption7 = Integer.toString(solutionInt - offset7);
		solutionOption8 = Integer.toString(solutionInt - offset8);
	}

}
