/*
 * Per-operation flags for a player's tasks; all start false.
 */
package com.briteTro.game;

public class GameOptions
{

    public boolean addition = false;
    public boolean subtraction = false;
    public boolean multiplication = false;
    public boolean division = false;

}
