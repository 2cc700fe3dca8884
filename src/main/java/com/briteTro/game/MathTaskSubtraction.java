package com.briteTro.game;

import java.util.Random;

/**
 * Generates a subtraction math task including eight solution options.
 */
public class MathTaskSubtraction implements MathTask {
	/**
	 * Stores the subtraction-task.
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
	public MathTaskSubtraction(GameDifficulty gameDifficulty) {
		this.gameDifficulty = gameDifficulty;
		// Fills task, solution and all eight options during construction. A null difficulty makes
		// the switch throw NullPointerException.
		createMathTaskSubtraction(gameDifficulty);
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
	 * Creates the subtraction task after the right task-difficulty was selected.
	 * @param gameDifficulty Difficulty of the task (EASY, MEDIUM, DIFFICULT, EXPERT);
	 */
	private void createMathTaskSubtraction(GameDifficulty gameDifficulty) {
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
	 * Creates a easy subtraction task.
	 */
	private void createEasyTask() {
		Random rand = new Random();

		int operand1 = rand.nextInt(10) + 1;
		int operand2 = rand.nextInt(10) + 1;
		
		// The larger operand goes first, so the easy solution is never negative (0..9); equal
		// operands take the else branch and give 0.
		if (operand1 > operand2) {
			task = Integer.toString(operand1) + " - " + Integer.toString(operand2);
			solution = Integer.toString(operand1 - operand2);
		} else {
			task = Integer.toString(operand2) + " - " + Integer.toString(operand1);
			solution = Integer.toString(operand2 - operand1);
		}

	}

	/**
	 * Creates a medium subtraction task.
	 */
	private void createMediumTask() {
		Random rand = new Random();
		
		// Half the medium tasks subtract one number, half subtract two.
		int taskForm = rand.nextInt(1 - 0 + 1) + 0;
		if (taskForm == 0) {
			int operand1 = rand.nextInt(100) + 1;
			int operand2 = rand.nextInt(100) + 1;

			// Larger operand first, so the solution is 0..99.
			if (operand1 > operand2) {
				task = Integer.toString(operand1) + " - " + Integer.toString(operand2);
				solution = Integer.toString(operand1 - operand2);
			} else {
				task = Integer.toString(operand2) + " - " + Integer.toString(operand1);
				solution = Integer.toString(operand2 - operand1);
			}
		} else {
			int operand1 = rand.nextInt(100) + 1;
			int operand2 = rand.nextInt(100) + 1;
			int operand3 = rand.nextInt(100) + 1;

			// Only the largest of the three is placed first; the other two are still both
			// subtracted from it, so the result can be negative, e.g. 50 - 40 - 30 = -20. The
			// order of the two subtracted numbers does not change the result.
			if (operand1 >= operand2 && operand1 >= operand3) {
				task = Integer.toString(operand1) + " - " + Integer.toString(operand2) + " - " + Integer.toString(operand3);
				solution = Integer.toString(operand1 - operand2 - operand3);

			} else if (operand2 >= operand1 && operand2 >= operand3) {
				task = Integer.toString(operand2) + " - " + Integer.toString(operand1) + " - " + Integer.toString(operand3);
				solution = Integer.toString(operand2 - operand1 - operand3);

			} else {
				task = Integer.toString(operand3) + " - " + Integer.toString(operand2) + " - " + Integer.toString(operand1);
				solution = Integer.toString(operand3 - operand2 - operand1);

			}
		}
	}

	/**
	 * Creates a difficult subtraction task.
	 */
	private void createDifficultTask() {
		Random rand = new Random();
		
		// Difficult operands are not reordered, so solutions can be negative: three terms of
		// 1..300 give -599..298, two terms of 1..1000 give -999..999.
		int taskForm = rand.nextInt(1 - 0 + 1) + 0;
		if (taskForm == 0) {
			int operand1 = rand.nextInt(300) + 1;
			int operand2 = rand.nextInt(300) + 1;
			int operand3 = rand.nextInt(300) + 1;
			
			task = Integer.toString(operand1) + " - " + Integer.toString(operand2) + " - " + Integer.toString(operand3);
			solution = Integer.toString(operand1 - operand2 - operand3);
			
		} else {
			int operand1 = rand.nextInt(1000) + 1;
			int operand2 = rand.nextInt(1000) + 1;
			
			task = Integer.toString(operand1) + " - " + Integer.toString(operand2);
			solution = Integer.toString(operand1 - operand2);
			
		}
	}

	/**
	 * Creates a expert subtraction task.
	 */
	private void createExpertTask() {
		Random rand = new Random();
		
		int taskForm = rand.nextInt(1 - 0 + 1) + 0;
		if (taskForm == 0) {
			// Four terms of 1..800 give solutions from -2399 (1 - 800 - 800 - 800) to 797.
			int operand1 = rand.nextInt(800) + 1;
			int operand2 = rand.nextInt(800) + 1;
			int operand3 = rand.nextInt(800) + 1;
			int operand4 = rand.nextInt(800) + 1;
			
			task = Integer.toString(operand1) + " - " + Integer.toString(operand2) + " - " + Integer.toString(operand3) + " - " + Integer.toString(operand4);
			solution = Integer.toString(operand1 - operand2 - operand3 - operand4);
		} else {
			// No reordering; the solution ranges from -999 to 999.
			int operand1 = rand.nextInt(1000) + 1;
			int operand2 = rand.nextInt(1000) + 1;
			
			task = Integer.toString(operand1) + " - " + Integer.toString(operand2);
			solution = Integer.toString(operand1 - operand2);
			
		}
	}

	/**
	 * Create wrong solution options.
	 * @param solution Correct solution of the task.
	 * @param gameDifficulty Difficulty of the solution options (EASY, MEDIUM, DIFFICULT, EXPERT);
	 */
	private void createSolutionOptions(String solution, GameDifficulty gameDifficulty) {
		// Negative solutions parse and get offsets the same way as positive ones. Offsets are
		// 1..10 for EASY and MEDIUM, 1..20 for DIFFICULT and EXPERT, 1..4 otherwise; at least 1,
		// so no option equals the solution, though two options may coincide.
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
		
		// Five options lie below the solution and three above.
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
