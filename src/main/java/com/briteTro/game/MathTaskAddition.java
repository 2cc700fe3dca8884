/*
 * Generates one random addition question, its answer and eight nearby wrong answers, all at
 * construction. The constructor picks a generator by difficulty; each generator writes the
 * question text to task and the sum to solution. createSolutionOptions then parses solution back
 * to an int and offsets it by random amounts to fill the eight options. Nothing changes after
 * construction; the getters only return the stored strings.
 */
package com.briteTro.game;

import java.util.Random;

/*
 * easy:
 * 1 + 1 ... 10 + 10
 *
 * medium:
 * 1 + 1 + 1 ... 50 + 30 + 30 OR 20 + 1 ... sum up to 100
 *
 * difficult:
 * 50 + 50 ... 300 + 200 OR
 * 50 + 1 + 1 ... 300 + 100 + 100 OR
 * 1 + 1 + 1 + 1 ... 200 + 100 + 100 + 100
 *
 * expert:
 * 100 + 50 + 50 + 50 ... 500 + 500 + 500 + 500 OR
 * 100 + 100 ... 1000 + 1000
 *
 * */


public class MathTaskAddition implements MathTask
{

    private String task = null;
    private String solution = null;

    //this are the options which the player can choose to solve the problem
    private String solutionOption1 = null;
    private String solutionOption2 = null;
    private String solutionOption3 = null;
    private String solutionOption4 = null;
    private String solutionOption5 = null;
    private String solutionOption6 = null;
    private String solutionOption7 = null;
    private String solutionOption8 = null;


    private GameDifficulty gameDifficulty;


    public MathTaskAddition(GameDifficulty gameDifficulty)
    {
        this.gameDifficulty = gameDifficulty;

        createMathTaskAddition(gameDifficulty);
    }


    @Override
    public String getTask()
    {
        return this.task;
    }


    @Override
    public String getSolution()
    {
        return this.solution;
    }


    @Override
    public String getSolutionOption1()
    {
        return solutionOption1;
    }


    @Override
    public String getSolutionOption2()
    {
        return solutionOption2;
    }


    @Override
    public String getSolutionOption3()
    {
        return solutionOption3;
    }


    @Override
    public String getSolutionOption4()
    {
        return solutionOption4;
    }


    @Override
    public String getSolutionOption5()
    {
        return this.solutionOption5;
    }


    @Override
    public String getSolutionOption6()
    {
        return this.solutionOption6;
    }


    @Override
    public String getSolutionOption7()
    {
        return this.solutionOption7;
    }


    @Override
    public String getSolutionOption8()
    {
        return this.solutionOption8;
    }




    private void createMathTaskAddition(GameDifficulty gameDifficulty)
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

        //!!!!!!!!!!
        //alle Methoden müssen die Lösung der Aufgabe im String solution speichern, damit es hier funktioniert

        createSolutionOptions(solution, gameDifficulty);
    }


    private void createEasyTask()
    {
        Random random = new Random();

        // nextInt(10) gives 0..9, so each summand is 1..10 and the sum is 2..20.
        int summand1 = 1 + random.nextInt(10);
        int summand2 = 1 + random.nextInt(10);

        this.task = Integer.toString(summand1) + " + " + Integer.toString(summand2);
        this.solution = Integer.toString(summand1 + summand2);
    }


    private void createMediumTask()
    {
        int min = 0;
        int max = 0;

        Random random = new Random();

        // min is still 0 here, so the test is nextInt(5) == 0, which is true one time in five.
        if(min + random.nextInt(5) == 0) //with a possibility of 1/5
        {
            min = 1;
            max = 50;
            // Summand1 is 1..50 and the next two are 1..30, so the three-term sum is 3..110.
            int summand1 = min + random.nextInt(max);

            min = 1;
            max = 30;
            int summand2 = min + random.nextInt(max);

            min = 1;
            max = 30;
            int summand3 = min + random.nextInt(max);

            this.task = Integer.toString(summand1) + " + " + Integer.toString(summand2) + " + " + Integer.toString(summand3);
            this.solution = Integer.toString(summand1 + summand2 + summand3);
        }
        else //with a possibility of 4/5
        {
            min = 20;
            // max is 79, so summand1 falls in 20..98.
            max = 98 - min + 1;
            int summand1 = min + random.nextInt(max);

            min = 1;
            // Summand2 is 1..(100 - summand1), so the sum never passes 100. Because summand1 is at
            // most 98, the bound is at least 2. Example: summand1 = 98 gives nextInt(2), so
            // summand2 is 1 or 2 and the sum is 99 or 100.
            max = 100 - summand1;
            int summand2 = min + random.nextInt(max);

            this.task = Integer.toString(summand1) + " + " + Integer.toString(summand2);
            this.solution = Integer.toString(summand1 + summand2);
        }
    }


    private void createDifficultTask()
    {
        //with numbers up to 300
        //50 + 50 ... 300 + 200 OR
        //50 + 1 + 1 ... 300 + 100 + 100 OR
        //1 + 1 + 1 + 1 ... 200 + 100 + 100 + 100

        int min = 0;
        int max = 0;

        Random random = new Random();
        // Each of the three shapes below has a one in three chance.
        int easy_or_medium = min + random.nextInt(3);

        if(easy_or_medium == 0)
        {
            //50 + 50 ... 300 + 200

            min = 50;
            // max is 251, so summand1 is 50..300; summand2 is 50..200, giving a sum of 100..500.
            max = 300 - min + 1;
            int summand1 = min + random.nextInt(max);

            min = 50;
            max = 200 - min + 1;
            int summand2 = min + random.nextInt(max);

            this.task = Integer.toString(summand1) + " + " + Integer.toString(summand2);
            this.solution = Integer.toString(summand1 + summand2);
        }
        else if(easy_or_medium == 1)
        {
            //50 + 1 + 1 ... 300 + 100 + 100

            min = 50;
            max = 300 - min + 1;
            // Summand1 is 50..300 and the two others are 1..100, so the sum is 52..500.
            int summand1 = min + random.nextInt(max);

            min = 1;
            max = 100 - min + 1;
            int summand2 = min + random.nextInt(max);

            min = 1;
            max = 100 - min + 1;
            int summand3 = min + random.nextInt(max);

            this.task = Integer.toString(summand1) + " + " + Integer.toString(summand2) + " + " + Integer.toString(summand3);
            this.solution = Integer.toString(summand1 + summand2 + summand3);
        }
        else
        {
            //1 + 1 + 1 + 1 ... 200 + 100 + 100 + 100

            min = 1;
            max = 200 - min + 1;
            // Summand1 is 1..200 and the three others are 1..100, so the four-term sum is 4..500.
            int summand1 = min + random.nextInt(max);

            min = 1;
            max = 100 - min + 1;
            int summand2 = min + random.nextInt(max);

            min = 1;
            max = 100 - min + 1;
            int summand3 = min + random.nextInt(max);

            min = 1;
            max = 100 - min + 1;
            int summand4 = min + random.nextInt(max);

            this.task = Integer.toString(summand1) + " + " + Integer.toString(summand2) + " + " + Integer.toString(summand3) + " + " + Integer.toString(summand4);
            this.solution = Integer.toString(summand1 + summand2 + summand3 + summand4);
        }
    }


    private void createExpertTask()
    {
        //with numbers up to 1000
        //100 + 50 + 50 + 50 ... 500 + 500 + 500 + 500 OR
        //100 + 100 ... 1000 + 1000

        int min = 0;
        int max = 0;

        Random random = new Random();
        // The two shapes below each have a one in two chance.
        int easy_or_medium = min + random.nextInt(2);

        if(easy_or_medium == 0)
        {
            //100 + 50 + 50 + 50 ... 500 + 500 + 500 + 500

            min = 100;
            max = 500 - min + 1;
            // Summand1 is 100..500 and the three others are 50..500, so the sum is 250..2000.
            int summand1 = min + random.nextInt(max);

            min = 50;
            max = 500 - min + 1;
            int summand2 = min + random.nextInt(max);

            min = 50;
            max = 500 - min + 1;
            int summand3 = min + random.nextInt(max);

            min = 50;
            max = 500 - min + 1;
            int summand4 = min + random.nextInt(max);

            this.task = Integer.toString(summand1) + " + " + Integer.toString(summand2) + " + " + Integer.toString(summand3) + " + " + Integer.toString(summand4);
            this.solution = Integer.toString(summand1 + summand2 + summand3 + summand4);
        }
        else
        {
            //100 + 100 ... 1000 + 1000

            min = 100;
            max = 1000 - min + 1;
            // Both summands are 100..1000, so the sum is 200..2000.
            int summand1 = min + random.nextInt(max);

            min = 100;
            max = 1000 - min + 1;
            int summand2 = min + random.nextInt(max);

            this.task = Integer.toString(summand1) + " + " + Integer.toString(summand2);
            this.solution = Integer.toString(summand1 + summand2);
        }
    }


    private void createSolutionOptions(String solution, GameDifficulty gameDifficulty)
    {
        // solution always comes from Integer.toString in a generator, so it parses without error.
        int solutionAsNumber = Integer.parseInt(solution);

        int difference = 0;

        // The difficulty sets the largest offset between a wrong answer and the solution. The
        // default of 4 is not reached by any of the four enum values.
        switch(gameDifficulty)
        {
            case EASY:
                difference = 10;
                break;

            case MEDIUM:
                difference = 10;
                break;

            case DIFFICULT:
                difference = 20;
                break;

            case EXPERT:
                difference = 20;
                break;

            default:
                difference = 4;
                break;
        }


        int minimum = 1;
        // maximum equals difference, so each offset drawn below is 1..difference. Example: EASY
        // gives offsets 1..10.
        int maximum = difference - minimum + 1;

        Random random = new Random();

        //maybe I get in some cases the same number twice, but in the most cases, it should be all right
        int difference_option_1 = minimum + random.nextInt(maximum);
        int difference_option_2 = minimum + random.nextInt(maximum);
        int difference_option_3 = minimum + random.nextInt(maximum);
        int difference_option_4 = minimum + random.nextInt(maximum);
        int difference_option_5 = minimum + random.nextInt(maximum);
        int difference_option_6 = minimum + random.nextInt(maximum);
        int difference_option_7 = minimum + random.nextInt(maximum);
        int difference_option_8 = minimum + random.nextInt(maximum);

        // Options 1, 3, 5, 7 and 8 subtract and options 2, 4 and 6 add, giving five answers below
        // the solution and three above. No option equals the solution because every offset is at
        // least 1. Example: EASY with solution 4 and offset 9 gives option "-5".
        solutionOption1 = Integer.toString(solutionAsNumber - difference_option_1);
        solutionOption2 = Integer.toString(solutionAsNumber + difference_option_2);
        solutionOption3 = Integer.toString(solutionAsNumber - difference_option_3);
        solutionOption4 = Integer.toString(solutionAsNumber + difference_option_4);
        solutionOption5 = Integer.toString(solutionAsNumber - difference_option_5);
        solutionOption6 = Integer.toString(solutionAsNumber + difference_option_6);
        solutionOption7 = Integer.toString(solutionAsNumber - difference_option_7);
        solutionOption8 = Integer.toString(solutionAsNumber - difference_option_8);
    }

}
