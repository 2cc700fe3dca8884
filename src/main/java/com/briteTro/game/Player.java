package com.briteTro.game;

/**
 * Handles the player info in the game.
 */
public class Player {
	/** INFO: Store player points. */
	private int points = 0;

	/** INFO: Store player gameOptions. */
	private GameOptions gameOptions;
	
	/** INFO: Store player gameDifficulty. */
	private GameDifficulty gameDifficulty = GameDifficulty.MEDIUM;

	/**
	 * Null until setMathTask is called; getMathTask returns null before the first task is set.
	 */
	private MathTask mathTask = null;
	
	
	/**
	 * Constructor setting the game options and difficulty.
	 * @param gameOptions The game options selected by the player.
	 * @param gameDifficulty The game difficulty selected by the player.
	 */
	public Player(GameOptions gameOptions, GameDifficulty gameDifficulty) {
		this.gameOptions = gameOptions;
		// Overwrites the MEDIUM initializer, so the stored difficulty is exactly what the caller
		// passes.
		this.gameDifficulty = gameDifficulty;
	}
	
	/**
	 * Returns the player points.
	 * @return Returns the player number of points.
	 */
	public int getPoints() {
		return points;
	}
	
	/**
	 * Sets the player points.
	 * @param playerPoints The player number of points.
	 */
	public void setPoints(int playerPoints) {
		// No range check: any int, negative values included, is stored as given.
		points = playerPoints;
	}
	
	/**
	 * Returns the player game-options.
	 * @return Returns the player game-options.
	 */
	public GameOptions getGameOptions() {
		return gameOptions;
	}
	
	/**
	 * Returns the player game-difficulty.
	 * @return Returns the player game-difficulty.
	 */
	public GameDifficulty getGameDifficulty() {
		return gameDifficulty;
	}
	
	/**
	 * Set the math task the player is currently viewing. Allows to validate the solution entered.
	 * @param mathTask Current math task.
	 */
	public void setMathTask(MathTask mathTask) {
		this.mathTask = mathTask;
	}
	
	/**
	 * Returns the math task the player is currently viewing. Allows to validate the solution entered.
	 * @return Returns the current math task of the player.
	 */
	public MathTask getMathTask() {
		return mathTask;
	}
}
