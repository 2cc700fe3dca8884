/*
 * Builds one random question using addition, or addition plus a subtraction, together with its
 * answer, at construction. The constructor dispatches on difficulty to one generator. Each
 * generator picks one of two shapes with equal chance and writes the question text to task and the
 * result to solution as strings.
 */
package com.briteTro.game;

import java.util.Random;

/**
 * MathTaskAdditionAndSubtraction creates tasks with additions and subtractions
 */

public class MathTaskAdditionAndSubtraction
{

    private String task = null;
    private String solution = null;
    private GameDifficulty gameDifficulty;


    public MathTaskAdditionAndSubtraction(GameDifficulty gameDifficulty)
    {
        this.gameDifficulty = gameDifficulty;

        createMathTaskAdditionAndSubtraction(gameDifficulty);
    }


    private void createMathTaskAdditionAndSubtraction(GameDifficulty gameDifficulty)
    {
        // A null difficulty throws NullPointerException at this switch. The default branch is not
        // reached by any of the four enum values.
        switch(gameDifficulty)
        {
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
    }


    private void createEasyTask()
    {
        Random random = new Random();
        int easyTaskMode = 0 + random.nextInt(1 + 1); //0 or 1

        switch(easyTaskMode)
        {
            case 0: //0
            {
                int minimum = 0;
                int maximum = 10;

                // nextInt(maximum + 1) gives 0..10 inclusive, so zero can appear, unlike the
                // 1-based ranges in MathTaskAddition.
                int number_1 = minimum + random.nextInt(maximum + 1);
                int number_2 = minimum + random.nextInt(maximum + 1);

                task = Integer.toString(number_1) + " + " + Integer.toString(number_2);
                solution = Integer.toString(number_1 + number_2);
                break;
            }
            case 1: //1
            {
                int minimum = 0;
                int maximum = 10;

                int number_1 = minimum + random.nextInt(maximum + 1);
                int number_2 = minimum + random.nextInt(maximum + 1);


                // The larger number goes first, so the answer is never negative. Equal numbers
                // fall to the else branch and give 0. Example: 3 and 7 give "7 - 3" = 4.
                if(number_1 > number_2)
                {
                    task = Integer.toString(number_1) + " - " + Integer.toString(number_2);
                    solution = Integer.toString(number_1 - number_2);
                }
                else
                {
                    task = Integer.toString(number_2) + " - " + Integer.toString(number_1);
                    solution = Integer.toString(number_2 - number_1);
                }

                break;
            }
        }
    }


    private void createMediumTask()
    {
        Random random = new Random();
        int mediumTaskMode = 0 + random.nextInt(1 + 1);

        switch(mediumTaskMode)
        {
            case 0: //0
            {
                int minimum = 1;
                int maximum = 100;

                // Each term is 1..100, so number_1 + number_2 - number_3 lies in -98..199 and can
                // be negative.
                int number_1 = minimum + random.nextInt(maximum);
                int number_2 = minimum + random.nextInt(maximum);
                int number_3 = minimum + random.nextInt(maximum);

                task = Integer.toString(number_1) + " + " + Integer.toString(number_2) + " - " + Integer.toString(number_3);
                solution = Integer.toString(number_1 + number_2 - number_3);
                break;
            }
            // When this case is picked, nothing is written, so task and solution keep their
            // initial null.
            case 1: //1
            {
                break;
            }
        }
    }


    private void createDifficultTask()
    {
        Random random = new Random();
        int difficultTaskMode = 0 + random.nextInt(1 + 1);

        switch(difficultTaskMode)
        {
            case 0:
            {
                int minimum = 0;
                int maximum = 100;

                // Each term is 0..100, so the three-term sum is 0..300.
                int number_1 = minimum + random.nextInt(maximum + 1);
                int number_2 = minimum + random.nextInt(maximum + 1);
                int number_3 = minimum + random.nextInt(maximum + 1);

                task = Integer.toString(number_1) + " + " + Integer.toString(number_2) + " + " + Integer.toString(number_3);
                solution = Integer.toString(number_1 + number_2 + number_3);
                break;
            }
            case 1:
            {
                int minimum = 0;
                int maximum = 1000;

                // Each term is 0..1000, so the sum is 0..2000.
                int number_1 = minimum + random.nextInt(maximum + 1);
                int number_2 = minimum + random.nextInt(maximum + 1);

                task = Integer.toString(number_1) + " + " + Integer.toString(number_2);
                solution = Integer.toString(number_1 + number_2);

                break;
            }
        }
    }


    private void createExpertTask()
    {
        Random random = new Random();
        int expertTaskMode = 0 + random.nextInt(1 + 1);

        switch(expertTaskMode)
        {
            case 0:
            {
                int minimum = 0;
                int maximum = 40;

                // Each of the four terms is 0..40, so the sum is 0..160, smaller than the two-term
                // shape below.
                int number_1 = minimum + random.nextInt(maximum + 1);
                int number_2 = minimum + random.nextInt(maximum + 1);
                int number_3 = minimum + random.nextInt(maximum + 1);
                int number_4 = minimum + random.nextInt(maximum + 1);

                task = Integer.toString(number_1) + " + " + Integer.toString(number_2) + " + " + Integer.toString(number_3) + " + " + Integer.toString(number_4);
                solution = Integer.toString(number_1 + number_2 + number_3 + number_4);
                break;
            }
            case 1:
            {
                int minimum = 0;
                int maximum = 1000;

                // Each term is 0..1000, the same range as the second shape of createDifficultTask,
                // so this shape gives sums of 0..2000.
                int number_1 = minimum + random.nextInt(maximum + 1);
                int number_2 = minimum + random.nextInt(maximum + 1);

                task = Integer.toString(number_1) + " + " + Integer.toString(number_2);
                solution = Integer.toString(number_1 + number_2);
                break;
            }
        }
    }


}
