/*
 * Four levels that choose the number ranges the task generators use.
 */
package com.briteTro.game;

public enum GameDifficulty
{
    EASY, MEDIUM, DIFFICULT, EXPERT
}
