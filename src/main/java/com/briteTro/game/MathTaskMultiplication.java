package com.briteTro.game;

import java.util.Random;

/**
 * Generates a multiplication math task including eight solution options.
 */
public class MathTaskMultiplication implements MathTask {
	/**
	 * Stores the multiplication-task.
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
	public MathTaskMultiplication(GameDifficulty gameDifficulty) {
		this.gameDifficulty = gameDifficulty;
		// Fills task, solution and all eight options during construction. A null difficulty makes
		// the switch throw NullPointerException.
		createMathTaskMultiplication(gameDifficulty);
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
	 * Creates the multiplication task after the right task-difficulty was selected.
	 * @param gameDifficulty Difficulty of the task (EASY, MEDIUM, DIFFICULT, EXPERT);
	 */
	private void createMathTaskMultiplication(GameDifficulty gameDifficulty) {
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
	 * Creates a easy multiplication task.
	 */
	private void createEasyTask() {
		Random rand = new Random();

		// Easy: 1..5 times 1..10, so the product is 1..50.
		int factor1 = rand.nextInt(5) + 1;
		int factor2 = rand.nextInt(10) + 1;

		task = Integer.toString(factor1) + " * " + Integer.toString(factor2);
		solution = Integer.toString(factor1 * factor2);
	}

	/**
	 * Creates a medium multiplication task.
	 */
	private void createMediumTask() {
		Random rand = new Random();

		// Both factors 1..10; product up to 100.
		int factor1 = rand.nextInt(10) + 1;
		int factor2 = rand.nextInt(10) + 1;

		task = Integer.toString(factor1) + " * " + Integer.toString(factor2);
		solution = Integer.toString(factor1 * factor2);
	}

	/**
	 * Creates a difficult multiplication task.
	 */
	private void createDifficultTask() {
		Random rand = new Random();
		// Half the difficult tasks use three factors, half use two.
		int taskForm = rand.nextInt(1 - 0 + 1) + 0;
		
		if (taskForm == 0) {
			// Factors 1..10, 2..8 and 1..20; product up to 1600, e.g. 4 * 3 * 5 = 60.
			int factor1 = rand.nextInt(10) + 1;
			int factor2 = rand.nextInt(7) + 2;
			int factor3 = rand.nextInt(20) + 1;

			task = Integer.toString(factor1) + " * " + Integer.toString(factor2) + " * " + Integer.toString(factor3);
			solution = Integer.toString(factor1 * factor2 * factor3);
		} else {
			// Both factors 5..20; product 25..400.
			int factor1 = rand.nextInt(16) + 5;
			int factor2 = rand.nextInt(16) + 5;
			
			task = Integer.toString(factor1) + " * " + Integer.toString(factor2);
			solution = Integer.toString(factor1 * factor2);
		}
	}

	/**
	 * Creates a expert multiplication task.
	 */
	private void createExpertTask() {
		Random rand = new Random();

		// Both factors 10..50; product 100..2500, well inside int range.
		int factor1 = rand.nextInt(41) + 10;
		int factor2 = rand.nextInt(41) + 10;

		task = Integer.toString(factor1) + " * " + Integer.toString(factor2);
		solution = Integer.toString(factor1 * factor2);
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
		
		// Five options lie below the solution and three above; lower ones can be zero or negative,
		// e.g. 1 minus 5 gives -4.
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
