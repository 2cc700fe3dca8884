/*
 * Holds two players, each built from its own operation options and difficulty, and gives them
 * their current math task. createNewMathTaskForPlayers asks MathTaskFactory for a task per player,
 * or builds one task from player1's settings and hands that same object to both. The players are
 * exposed through getters.
 */
package com.briteTro.game;

public class Game
{

    private Player player1 = null;
    private Player player2 = null;

    /**
     * When false, player2's options and difficulty are never used to generate tasks, only
     * player1's.
     */
    private boolean differentTasksForBothPlayers = false;


    //player1 and player2 can have different options and different taskDifficulty
    public Game(GameOptions gameOptionsPlayer1, GameDifficulty gameDifficultyPlayer1, GameOptions gameOptionsPlayer2, GameDifficulty gameDifficultyPlayer2, boolean differentTasksForBothPlayers)
    {
        this.player1 = new Player(gameOptionsPlayer1, gameDifficultyPlayer1);
        this.player2 = new Player(gameOptionsPlayer2, gameDifficultyPlayer2);

        this.differentTasksForBothPlayers = differentTasksForBothPlayers;
    }


    public void startTheGame()
    {
    }


    public void createNewMathTaskForPlayers()
    {
        if(differentTasksForBothPlayers)
        {
            // Each player gets a task matching their own options and difficulty, so the two
            // questions can differ in operation and range.
            MathTask mathTaskForPlayer1 = MathTaskFactory.createMathTask(player1.getGameOptions(), player1.getGameDifficulty());
            MathTask mathTaskForPlayer2 = MathTaskFactory.createMathTask(player2.getGameOptions(), player2.getGameDifficulty());

            player1.setMathTask(mathTaskForPlayer1);
            player2.setMathTask(mathTaskForPlayer2);
        }
        else //so that everybody has the same task
        {
            MathTask mathTaskForPlayer1 = MathTaskFactory.createMathTask(player1.getGameOptions(), player1.getGameDifficulty());
            player1.setMathTask(mathTaskForPlayer1);
            // Both players hold the same MathTask instance, so they see an identical question,
            // solution and options.
            player2.setMathTask(mathTaskForPlayer1);
        }
    }

    ///////////////////////
    //getter
    ///////////////////////

    public Player getPlayer1()
    {
        return this.player1;
    }


    public Player getPlayer2()
    {
        return this.player2;
    }

}
