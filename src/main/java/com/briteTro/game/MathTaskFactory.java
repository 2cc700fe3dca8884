package com.briteTro.game;

import java.util.Random;

/**
 * Creates a math task based on the game options selected.
 */
public class MathTaskFactory {

	/**
	 * Create a math task based on the game options selected.
	 * @param gameOptions The game options selected.
	 * @param gameDifficulty The game difficulty selected.
	 * @return Returns the math task.
	 */
	public static MathTask createMathTask(GameOptions gameOptions, GameDifficulty gameDifficulty) {
		Random rand = new Random();
		// Picks 0..3 uniformly and retries a disabled operation by recursion, so at least one of
		// the four flags must be set; otherwise the calls never end and the stack overflows.
		int i = rand.nextInt(3 - 0 + 1) + 0;

		switch (i) {
		case 0:
			if (gameOptions.addition) {
				return new MathTaskAddition(gameDifficulty);
			}
			
			return createMathTask(gameOptions, gameDifficulty);

		case 1:
			if (gameOptions.subtraction) {
				return new MathTaskSubtraction(gameDifficulty);
			}
			
			return createMathTask(gameOptions, gameDifficulty);

		case 2:
			if (gameOptions.multiplication) {
				return new MathTaskMultiplication(gameDifficulty);
			}
			
			return createMathTask(gameOptions, gameDifficulty);

		case 3:
			if (gameOptions.division) {
				return new MathTaskDivision(gameDifficulty);
			}
			
			return createMathTask(gameOptions, gameDifficulty);

		// Not reached, since i is always 0..3.
		default:
			return createMathTask(gameOptions, gameDifficulty);
		}
	}

}
