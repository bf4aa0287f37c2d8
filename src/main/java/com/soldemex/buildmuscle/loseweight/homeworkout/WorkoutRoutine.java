/*
 * Selects one workout plan by name and also exposes summary values for every plan. The constructor
 * first builds a pool of Exercise objects from the ExerciseMedia, ExerciseImages and ExerciseTexts
 * resources. It then runs 44 separate name tests in a fixed order, and the test whose plan name
 * equals planName ignoring case fills exercises with an ordered list of references taken from that
 * pool. After each test, matched or not, it writes the numbered duration, calories, count and
 * equipment fields for the plan just tested. All state is written once, in the constructor, and is
 * read afterwards through package-private fields.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import app.resources.Exercise;
import resources.ExerciseImages;
import resources.ExerciseMedia;
import resources.ExerciseTexts;

import java.util.ArrayList;

/**
 * Each instance is built from scratch. Every construction recreates the whole exercise pool with
 * new and rewrites all 44 summary sets, and nothing is kept in static state, so two instances
 * never share Exercise objects even when they select the same plan. Within one instance, however,
 * a list can hold the same object at several positions, because plans add the same local more than
 * once.
 */
public class WorkoutRoutine {


    /**
     * Holds the selected plan as a raw ArrayList, so elements come out typed as Object and a
     * reader must cast them to Exercise. It stays null when planName matches none of the 44 names,
     * so a reader has to check for null before calling size or iterating. The field is neither
     * private nor final, so code in the same package can replace the list or add to it after
     * construction.
     */
    ArrayList exercises;
    /**
     * The suffix N in every summary field refers to plan block N in the constructor, counted in
     * source order from AbsBeginner (1) to Cardio3 (44). Durations are minutes written as digit
     * strings such as "20", not numbers.
     */
    String durationMinutes1,durationMinutes2,durationMinutes3,durationMinutes4,durationMinutes5,durationMinutes6,durationMinutes7,durationMinutes8,durationMinutes9,durationMinutes10,durationMinutes11,durationMinutes12,durationMinutes13,durationMinutes14,durationMinutes15,durationMinutes16,durationMinutes17,durationMinutes18,durationMinutes19,durationMinutes20,durationMinutes21,durationMinutes22,durationMinutes23,durationMinutes24,durationMinutes25,durationMinutes26,durationMinutes27,durationMinutes28,durationMinutes29,durationMinutes30,durationMinutes31,durationMinutes32,durationMinutes33,durationMinutes34,durationMinutes35,durationMinutes36,durationMinutes37,durationMinutes38,durationMinutes39,durationMinutes40,durationMinutes41,durationMinutes42,durationMinutes43,durationMinutes44;
    /**
     * Calories are double, but every assignment uses an integer literal, so plan 1's 46 reads back
     * as 46.0. Like the durations, these numbers are typed in by hand and are not computed from
     * the exercises or their integer arguments. Editing a plan's list therefore leaves its
     * calories and duration unchanged unless the matching literals are edited too.
     */
    double calories1,calories2,calories3,calories4,calories5,calories6,calories7,calories8,calories9,calories10,calories11,calories12,calories13,calories14,calories15,calories16,calories17,calories18,calories19,calories20,calories21,calories22,calories23,calories24,calories25,calories26,calories27,calories28,calories29,calories30,calories31,calories32,calories33,calories34,calories35,calories36,calories37,calories38,calories39,calories40,calories41,calories42,calories43,calories44;
    /**
     * These are int only for plans 1 to 32. Plans 33 to 44 are declared double further down, so
     * code that reads exercise counts by index meets two types.
     */
    int exerciseCount1,exerciseCount2,exerciseCount3,exerciseCount4,exerciseCount5,exerciseCount6,exerciseCount7,exerciseCount8,exerciseCount9,exerciseCount10,exerciseCount11,exerciseCount12,exerciseCount13,exerciseCount14,exerciseCount15,exerciseCount16,exerciseCount17,exerciseCount18,exerciseCount19,exerciseCount20,exerciseCount21,exerciseCount22,exerciseCount23,exerciseCount24,exerciseCount25,exerciseCount26,exerciseCount27,exerciseCount28,exerciseCount29,exerciseCount30,exerciseCount31,exerciseCount32;
    /**
     * Equipment lists hold names joined by commas with no spaces, such as "chair,dumbbell" for
     * plan 10, which split on a comma gives two items. A plan whose value is the empty string
     * gives one empty item when split the same way, not an empty array. The fields are declared in
     * a scrambled numeric order, which has no effect because the constructor assigns every one of
     * them by name.
     */
    String equipmentList33,equipmentList31,equipmentList32,equipmentList23,equipmentList24,equipmentList30,equipmentList25,equipmentList26,equipmentList27,equipmentList28,equipmentList29,equipmentList19,equipmentList20,equipmentList21,equipmentList22,equipmentList13,equipmentList14,equipmentList15,equipmentList16,equipmentList17,equipmentList18,equipmentList8,equipmentList9,equipmentList10,equipmentList11,equipmentList12,equipmentList3,equipmentList4,equipmentList5,equipmentList6,equipmentList7,equipmentList34,equipmentList35,equipmentList36,equipmentList37,equipmentList38,equipmentList39,equipmentList40,equipmentList41,equipmentList42,equipmentList43,equipmentList44,equipmentList2,equipmentList1;
    /**
     * Exercise counts for plans 33 to 44 are double, so an assigned 20 reads back as 20.0.
     */
    double exerciseCount34,exerciseCount35,exerciseCount36,exerciseCount37,exerciseCount38,exerciseCount39,exerciseCount40,exerciseCount41,exerciseCount42,exerciseCount43,exerciseCount44,exerciseCount33;


    // Fills exercises with the list of the plan whose name matches planName (stays null if none matches);
    // the fields set after each plan block hold that plan's summary values.
    public WorkoutRoutine(String planName) {
        // Every Exercise here takes the same argument shape: a media reference, a category image,
        // four ExerciseTexts entries with the _target, _des, _tip and _imp suffixes, three
        // integers and three booleans. Category images are shared between exercises.
        // abs1_category, for one, is passed for abs1, abs2, legraise, bmcourt, bmcrunch,
        // weightedcrunches, workout_row, kayak and dragoncrawler. These locals exist only inside
        // the constructor, so only objects added to exercises stay reachable through this class
        // once it returns.
        Exercise abs1 = new Exercise(ExerciseMedia.abs1, ExerciseImages.abs1_category, ExerciseTexts.abs1_target, ExerciseTexts.abs1_des, ExerciseTexts.abs1_tip, ExerciseTexts.abs1_imp, 10, 16, 20, true, false, false);
        Exercise abs2 = new Exercise(ExerciseMedia.abs2, ExerciseImages.abs1_category, ExerciseTexts.abs2_target, ExerciseTexts.abs2_des, ExerciseTexts.abs2_tip, ExerciseTexts.abs2_imp, 10, 16, 20, true, false, false);
        // bmbike takes its first argument from ExerciseImages instead of ExerciseMedia. Checked
        // across every construction in this constructor, the first boolean is true exactly when
        // the first argument comes from ExerciseMedia. Each exercise whose first argument comes
        // from ExerciseImages passes false, true, false as its flags, and bmbike follows that
        // pattern.
        Exercise bmbike = new Exercise(ExerciseImages.bmbike, ExerciseImages.bmbike_category, ExerciseTexts.bmbike_target, ExerciseTexts.bmbike_des, ExerciseTexts.bmbike_tip, ExerciseTexts.bmbike_imp, 20, 25, 30, false, true, false);
        Exercise burpees = new Exercise(ExerciseMedia.burpees, ExerciseImages.burpees_category, ExerciseTexts.burpees_target, ExerciseTexts.burpees_des, ExerciseTexts.burpees_tip, ExerciseTexts.burpees_imp, 16, 20, 24, true, false, true);
        Exercise legraise = new Exercise(ExerciseMedia.legraise, ExerciseImages.abs1_category, ExerciseTexts.legraise_target, ExerciseTexts.legraise_des, ExerciseTexts.legraise_tip, ExerciseTexts.legraise_imp, 10, 16, 20, true, false, false);
        Exercise weightedcrunch = new Exercise(ExerciseMedia.weightedcrunch, ExerciseImages.weightedcrunch_category, ExerciseTexts.weightedcrunch_target, ExerciseTexts.weightedcrunch_des, ExerciseTexts.weightedcrunch_tip, ExerciseTexts.weightedcrunch_imp, 16, 20, 24, true, false, false);
        Exercise bmcourt = new Exercise(ExerciseImages.bmcourt, ExerciseImages.abs1_category, ExerciseTexts.bmcourt_target, ExerciseTexts.bmcourt_des, ExerciseTexts.bmcourt_tip, ExerciseTexts.bmcourt_imp, 20, 25, 30, false, true, false);
        Exercise bmcrunch = new Exercise(ExerciseImages.bmcrunch, ExerciseImages.abs1_category, ExerciseTexts.bmcrunch_target, ExerciseTexts.bmcrunch_des, ExerciseTexts.bmcrunch_tip, ExerciseTexts.bmcrunch_imp, 20, 25, 30, false, true, false);
        // weightedcrunches and weightedcrunch, three lines up, are separate objects with separate
        // texts, integers and category images, though their names differ by one letter. Several
        // plans add both, AbsIntermediate and the three Plank plans among them, so changing the
        // arguments of one leaves every use of the other untouched.
        Exercise weightedcrunches = new Exercise(ExerciseMedia.weightedcrunches, ExerciseImages.abs1_category, ExerciseTexts.weightedcrunches_target, ExerciseTexts.weightedcrunches_des, ExerciseTexts.weightedcrunches_tip, ExerciseTexts.weightedcrunches_imp, 20, 26, 30, true, false, true);
        Exercise atlas = new Exercise(ExerciseMedia.atlas, ExerciseImages.atlas_category, ExerciseTexts.atlas_target, ExerciseTexts.atlas_des, ExerciseTexts.atlas_tip, ExerciseTexts.atlas_imp, 20, 24, 30, true, false, true);
        // workout_row is added by AbsAdvanced alone, where it fills the place that the
        // caminahaciaatras entry holds in AbsIntermediate.
        Exercise workout_row = new Exercise(ExerciseMedia.workout_row, ExerciseImages.abs1_category, ExerciseTexts.workout_row_target, ExerciseTexts.workout_row_des, ExerciseTexts.workout_row_tip, ExerciseTexts.workout_row_imp, 20, 24, 30, true, false, true);
        Exercise caminahaciaatras = new Exercise(ExerciseMedia.caminahaciaatras, ExerciseImages.caminahaciaatras_category, ExerciseTexts.caminahaciaatras_target, ExerciseTexts.caminahaciaatras_des, ExerciseTexts.caminahaciaatras_tip, ExerciseTexts.caminahaciaatras_imp, 20, 24, 30, true, false, true);
        Exercise kayak = new Exercise(ExerciseMedia.kayak, ExerciseImages.abs1_category, ExerciseTexts.kayak_target, ExerciseTexts.kayak_des, ExerciseTexts.kayak_tip, ExerciseTexts.kayak_imp, 20, 24, 30, true, false, false);
        Exercise dragoncrawler = new Exercise(ExerciseMedia.dragoncrawler, ExerciseImages.abs1_category, ExerciseTexts.dragoncrawler_target, ExerciseTexts.dragoncrawler_des, ExerciseTexts.dragoncrawler_tip, ExerciseTexts.dragoncrawler_imp, 20, 24, 30, true, false, true);
        Exercise hvlp = new Exercise(ExerciseMedia.hvlp, ExerciseImages.hvlp_category, ExerciseTexts.hvlp_target, ExerciseTexts.hvlp_des, ExerciseTexts.hvlp_tip, ExerciseTexts.hvlp_imp, 20, 24, 30, true, false, true);
        Exercise swimwalk = new Exercise(ExerciseMedia.swimwalk, ExerciseImages.swimwalk_category, ExerciseTexts.swimwalk_target, ExerciseTexts.swimwalk_des, ExerciseTexts.swimwalk_tip, ExerciseTexts.swimwalk_imp, 20, 24, 30, true, false, false);
        // butkic and buttkic2 further down are distinct exercises with their own texts. butkic is
        // added by ChestIntermediate, ChestAdvanced, ArmsIntermediate, ArmsAdvanced and Push3.
        // buttkic2 appears in all three Arms plans, UpperIntermediate, UpperAdvanced and Push3, so
        // Push3 is the one list holding both.
        Exercise butkic = new Exercise(ExerciseMedia.butkic, ExerciseImages.butkic_category, ExerciseTexts.butkic_target, ExerciseTexts.butkic_des, ExerciseTexts.butkic_tip, ExerciseTexts.butkic_imp, 6, 10, 14, true, false, false);
        Exercise cardll = new Exercise(ExerciseMedia.cardll, ExerciseImages.cardll_category, ExerciseTexts.cardll_target, ExerciseTexts.cardll_des, ExerciseTexts.cardll_tip, ExerciseTexts.cardll_imp, 10, 14, 18, true, false, false);
        Exercise flutter = new Exercise(ExerciseMedia.flutter, ExerciseImages.cardll_category, ExerciseTexts.flutter_target, ExerciseTexts.flutter_des, ExerciseTexts.flutter_tip, ExerciseTexts.flutter_imp, 10, 14, 18, true, false, true);
        Exercise cardss = new Exercise(ExerciseMedia.cardss, ExerciseImages.cardll_category, ExerciseTexts.cardss_target, ExerciseTexts.cardss_des, ExerciseTexts.cardss_tip, ExerciseTexts.cardss_imp, 8, 12, 16, true, false, false);
        // burpeess, and sotack on the next line, are added only by ChestAdvanced, as its sixteenth
        // and seventeenth entries, just before bmpullovers.
        Exercise burpeess = new Exercise(ExerciseMedia.burpeess, ExerciseImages.cardll_category, ExerciseTexts.burpeess_target, ExerciseTexts.burpeess_des, ExerciseTexts.burpeess_tip, ExerciseTexts.burpeess_imp, 8, 12, 14, true, false, true);
        Exercise sotack = new Exercise(ExerciseMedia.sotack, ExerciseImages.sotack_category, ExerciseTexts.sotack_target, ExerciseTexts.sotack_des, ExerciseTexts.sotack_tip, ExerciseTexts.sotack_imp, 8, 12, 14, true, false, true);
        // Created but not added to any plan.
        new Exercise(ExerciseMedia.mobilitypush, ExerciseImages.cardll_category, ExerciseTexts.mobilitypush_target, ExerciseTexts.mobilitypush_des, ExerciseTexts.mobilitypush_tip, ExerciseTexts.mobilitypush_imp, 8, 12, 16, true, false, false);
        // swebe borrows butkic_category for its category image. Throughout this constructor the
        // second argument is not tied to the exercise's own variable name, so the category image
        // an exercise receives cannot be read off its name.
        Exercise swebe = new Exercise(ExerciseMedia.swebe, ExerciseImages.butkic_category, ExerciseTexts.swebe_target, ExerciseTexts.swebe_des, ExerciseTexts.swebe_tip, ExerciseTexts.swebe_imp, 6, 10, 12, true, false, true);
        // rangemotionss, rangemotionssw and romss are three distinct exercises with separate texts
        // and integers. ChestBeginner uses the first two, ChestIntermediate and ChestAdvanced add
        // romss, and ChestAdvanced no longer adds rangemotionss.
        Exercise rangemotionss = new Exercise(ExerciseMedia.rangemotionss, ExerciseImages.cardll_category, ExerciseTexts.rangemotionss_target, ExerciseTexts.rangemotionss_des, ExerciseTexts.rangemotionss_tip, ExerciseTexts.rangemotionss_imp, 10, 16, 20, true, false, false);
        Exercise theracitsupright = new Exercise(ExerciseMedia.theracitsupright, ExerciseImages.cardll_category, ExerciseTexts.theracitsupright_target, ExerciseTexts.theracitsupright_des, ExerciseTexts.theracitsupright_tip, ExerciseTexts.theracitsupright_imp, 10, 16, 20, true, false, true);
        Exercise rangemotionssw = new Exercise(ExerciseMedia.rangemotionssw, ExerciseImages.cardll_category, ExerciseTexts.rangemotionssw_target, ExerciseTexts.rangemotionssw_des, ExerciseTexts.rangemotionssw_tip, ExerciseTexts.rangemotionssw_imp, 10, 16, 20, true, false, false);
        Exercise romss = new Exercise(ExerciseMedia.romss, ExerciseImages.cardll_category, ExerciseTexts.romss_target, ExerciseTexts.romss_des, ExerciseTexts.romss_tip, ExerciseTexts.romss_imp, 6, 8, 10, true, false, false);
        // burpees3, burpees and burpeess are three separate objects, so each add call picks
        // exactly one of them. Each Pull plan adds burpees3 twice, for example, while the Plank
        // plans add burpees, twice in the beginner and intermediate lists and three times in
        // PlankAdvanced.
        Exercise burpees3 = new Exercise(ExerciseMedia.burpees3, ExerciseImages.burpees3_category, ExerciseTexts.burpees3_target, ExerciseTexts.burpees3_des, ExerciseTexts.burpees3_tip, ExerciseTexts.burpees3_imp, 20, 24, 28, true, false, true);
        Exercise buttkic2 = new Exercise(ExerciseMedia.buttkic2, ExerciseImages.buttkic2_category, ExerciseTexts.buttkic2_target, ExerciseTexts.buttkic2_des, ExerciseTexts.buttkic2_tip, ExerciseTexts.buttkic2_imp, 6, 10, 14, true, false, false);
        Exercise theracs = new Exercise(ExerciseMedia.theracs, ExerciseImages.buttkic2_category, ExerciseTexts.theracs_target, ExerciseTexts.theracs_des, ExerciseTexts.theracs_tip, ExerciseTexts.theracs_imp, 10, 14, 20, true, false, false);
        Exercise theracitsw = new Exercise(ExerciseMedia.theracitsw, ExerciseImages.burpees3_category, ExerciseTexts.theracitsw_target, ExerciseTexts.theracitsw_des, ExerciseTexts.theracitsw_tip, ExerciseTexts.theracitsw_imp, 10, 14, 20, true, false, false);
        Exercise pushupss = new Exercise(ExerciseMedia.pushupss, ExerciseImages.buttkic2_category, ExerciseTexts.pushupss_target, ExerciseTexts.pushupss_des, ExerciseTexts.pushupss_tip, ExerciseTexts.pushupss_imp, 20, 24, 30, true, false, true);
        Exercise pushupshigh = new Exercise(ExerciseMedia.pushupshigh, ExerciseImages.pushupshigh_category, ExerciseTexts.pushupshigh_target, ExerciseTexts.pushupshigh_des, ExerciseTexts.pushupshigh_tip, ExerciseTexts.pushupshigh_imp, 10, 16, 22, true, false, false);
        Exercise burpeeschestpush = new Exercise(ExerciseMedia.burpeeschestpush, ExerciseImages.buttkic2_category, ExerciseTexts.burpeeschestpush_target, ExerciseTexts.burpeeschestpush_des, ExerciseTexts.burpeeschestpush_tip, ExerciseTexts.burpeeschestpush_imp, 8, 10, 14, true, false, false);
        // chesttouch appears only in the three Arms plans, and in each of them it is the eleventh
        // entry, directly after buttkic2.
        Exercise chesttouch = new Exercise(ExerciseMedia.chesttouch, ExerciseImages.burpees3_category, ExerciseTexts.chesttouch_target, ExerciseTexts.chesttouch_des, ExerciseTexts.chesttouch_tip, ExerciseTexts.chesttouch_imp, 20, 24, 30, true, false, true);
        Exercise hugpull = new Exercise(ExerciseMedia.hugpull, ExerciseImages.hugpull_category, ExerciseTexts.hugpull_target, ExerciseTexts.hugpull_des, ExerciseTexts.hugpull_tip, ExerciseTexts.hugpull_imp, 20, 24, 30, true, false, true);
        Exercise chestbandss = new Exercise(ExerciseMedia.chestbandss, ExerciseImages.chestbandss_category, ExerciseTexts.chestbandss_target, ExerciseTexts.chestbandss_des, ExerciseTexts.chestbandss_tip, ExerciseTexts.chestbandss_imp, 6, 10, 14, true, false, false);
        Exercise lateralraises = new Exercise(ExerciseMedia.lateralraises, ExerciseImages.lateralraises_category, ExerciseTexts.lateralraises_target, ExerciseTexts.lateralraises_des, ExerciseTexts.lateralraises_tip, ExerciseTexts.lateralraises_imp, 10, 14, 18, true, false, false);
        Exercise fullbridgess = new Exercise(ExerciseMedia.fullbridgess, ExerciseImages.lateralraises_category, ExerciseTexts.fullbridgess_target, ExerciseTexts.fullbridgess_des, ExerciseTexts.fullbridgess_tip, ExerciseTexts.fullbridgess_imp, 10, 14, 18, true, false, false);
        Exercise plankpull = new Exercise(ExerciseMedia.plankpull, ExerciseImages.chestbandss_category, ExerciseTexts.plankpull_target, ExerciseTexts.plankpull_des, ExerciseTexts.plankpull_tip, ExerciseTexts.plankpull_imp, 6, 8, 12, true, false, false);
        Exercise donkeykickss = new Exercise(ExerciseMedia.donkeykickss, ExerciseImages.donkeykickss_category, ExerciseTexts.donkeykickss_target, ExerciseTexts.donkeykickss_des, ExerciseTexts.donkeykickss_tip, ExerciseTexts.donkeykickss_imp, 10, 14, 20, true, false, false);
        // sideplankhip is used only by the Shoulder and Pull plans, and each of those six lists
        // adds it exactly twice, both times directly before donkeykickss.
        Exercise sideplankhip = new Exercise(ExerciseMedia.sideplankhip, ExerciseImages.hugpull_category, ExerciseTexts.sideplankhip_target, ExerciseTexts.sideplankhip_des, ExerciseTexts.sideplankhip_tip, ExerciseTexts.sideplankhip_imp, 20, 24, 28, true, false, true);
        Exercise indiansquat = new Exercise(ExerciseMedia.indiansquat, ExerciseImages.lateralraises_category, ExerciseTexts.indiansquat_target, ExerciseTexts.indiansquat_des, ExerciseTexts.indiansquat_tip, ExerciseTexts.indiansquat_imp, 10, 14, 18, true, false, false);
        Exercise burpeevertical = new Exercise(ExerciseMedia.burpeevertical, ExerciseImages.hugpull_category, ExerciseTexts.burpeevertical_target, ExerciseTexts.burpeevertical_des, ExerciseTexts.burpeevertical_tip, ExerciseTexts.burpeevertical_imp, 10, 14, 18, true, false, false);
        Exercise burpeehips = new Exercise(ExerciseMedia.burpeehips, ExerciseImages.hugpull_category, ExerciseTexts.burpeehips_target, ExerciseTexts.burpeehips_des, ExerciseTexts.burpeehips_tip, ExerciseTexts.burpeehips_imp, 20, 24, 20, true, false, true);
        Exercise weightbars = new Exercise(ExerciseMedia.weightbars, ExerciseImages.hugpull_category, ExerciseTexts.weightbars_target, ExerciseTexts.weightbars_des, ExerciseTexts.weightbars_tip, ExerciseTexts.weightbars_imp, 10, 16, 20, true, false, false);
        // The back exercises are declared in the numeric order 5, 9, 1, 2, 7, 3, 6, 8, 4.
        // Declaration order has no effect on any plan, because a plan's order comes only from the
        // sequence of its add calls further down.
        Exercise backExercise5 = new Exercise(ExerciseMedia.backExercise5, ExerciseImages.backExercise5_category, ExerciseTexts.backExercise5_target, ExerciseTexts.backExercise5_des, ExerciseTexts.backExercise5_tip, ExerciseTexts.backExercise5_imp, 20, 24, 28, true, false, true);
        Exercise backExercise9 = new Exercise(ExerciseMedia.backExercise9, ExerciseImages.backExercise5_category, ExerciseTexts.backExercise9_target, ExerciseTexts.backExercise9_des, ExerciseTexts.backExercise9_tip, ExerciseTexts.backExercise9_imp, 16, 22, 28, true, false, true);
        Exercise backExercise1 = new Exercise(ExerciseMedia.backExercise1, ExerciseImages.backExercise1_category, ExerciseTexts.backExercise1_target, ExerciseTexts.backExercise1_des, ExerciseTexts.backExercise1_tip, ExerciseTexts.backExercise1_imp, 10, 14, 18, true, false, false);
        Exercise backExercise2 = new Exercise(ExerciseMedia.backExercise2, ExerciseImages.backExercise1_category, ExerciseTexts.backExercise2_target, ExerciseTexts.backExercise2_des, ExerciseTexts.backExercise2_tip, ExerciseTexts.backExercise2_imp, 10, 14, 18, true, false, false);
        Exercise backExercise7 = new Exercise(ExerciseMedia.backExercise7, ExerciseImages.backExercise1_category, ExerciseTexts.backExercise7_target, ExerciseTexts.backExercise7_des, ExerciseTexts.backExercise7_tip, ExerciseTexts.backExercise7_imp, 10, 14, 20, true, false, false);
        Exercise backExercise3 = new Exercise(ExerciseMedia.backExercise3, ExerciseImages.backExercise3_category, ExerciseTexts.backExercise3_target, ExerciseTexts.backExercise3_des, ExerciseTexts.backExercise3_tip, ExerciseTexts.backExercise3_imp, 10, 14, 18, true, false, false);
        Exercise backExercise6 = new Exercise(ExerciseMedia.backExercise6, ExerciseImages.backExercise6_category, ExerciseTexts.backExercise6_target, ExerciseTexts.backExercise6_des, ExerciseTexts.backExercise6_tip, ExerciseTexts.backExercise6_imp, 20, 24, 28, true, false, true);
        Exercise backExercise8 = new Exercise(ExerciseMedia.backExercise8, ExerciseImages.backExercise8_category, ExerciseTexts.backExercise8_target, ExerciseTexts.backExercise8_des, ExerciseTexts.backExercise8_tip, ExerciseTexts.backExercise8_imp, 20, 24, 28, true, false, true);
        Exercise backExercise4 = new Exercise(ExerciseMedia.backExercise4, ExerciseImages.backExercise6_category, ExerciseTexts.backExercise4_target, ExerciseTexts.backExercise4_des, ExerciseTexts.backExercise4_tip, ExerciseTexts.backExercise4_imp, 8, 10, 14, true, false, false);
        // The legs exercises are also declared out of numeric order. legsExercise9 is added only
        // by LegsAdvanced, and legsExercise10 and legsExercise11 only by LegsAdvanced,
        // LowerAdvanced and, for legsExercise10, Legs3.
        Exercise legsExercise3 = new Exercise(ExerciseMedia.legsExercise3, ExerciseImages.legsExercise3_category, ExerciseTexts.legsExercise3_target, ExerciseTexts.legsExercise3_des, ExerciseTexts.legsExercise3_tip, ExerciseTexts.legsExercise3_imp, 10, 16, 20, true, false, false);
        Exercise legsExercise2 = new Exercise(ExerciseMedia.legsExercise2, ExerciseImages.legsExercise2_category, ExerciseTexts.legsExercise2_target, ExerciseTexts.legsExercise2_des, ExerciseTexts.legsExercise2_tip, ExerciseTexts.legsExercise2_imp, 10, 16, 20, true, false, false);
        Exercise legsExercise1 = new Exercise(ExerciseMedia.legsExercise1, ExerciseImages.legsExercise1_category, ExerciseTexts.legsExercise1_target, ExerciseTexts.legsExercise1_des, ExerciseTexts.legsExercise1_tip, ExerciseTexts.legsExercise1_imp, 10, 14, 18, true, false, false);
        Exercise legsExercise4 = new Exercise(ExerciseMedia.legsExercise4, ExerciseImages.legsExercise4_category, ExerciseTexts.legsExercise4_target, ExerciseTexts.legsExercise4_des, ExerciseTexts.legsExercise4_tip, ExerciseTexts.legsExercise4_imp, 10, 16, 20, true, false, false);
        Exercise legsExercise11 = new Exercise(ExerciseMedia.legsExercise11, ExerciseImages.legsExercise2_category, ExerciseTexts.legsExercise11_target, ExerciseTexts.legsExercise11_des, ExerciseTexts.legsExercise11_tip, ExerciseTexts.legsExercise11_imp, 10, 14, 18, true, false, false);
        Exercise legsExercise6 = new Exercise(ExerciseMedia.legsExercise6, ExerciseImages.legsExercise6_category, ExerciseTexts.legsExercise6_target, ExerciseTexts.legsExercise6_des, ExerciseTexts.legsExercise6_tip, ExerciseTexts.legsExercise6_imp, 20, 28, 32, true, false, true);
        Exercise legsExercise8 = new Exercise(ExerciseMedia.legsExercise8, ExerciseImages.legsExercise2_category, ExerciseTexts.legsExercise8_target, ExerciseTexts.legsExercise8_des, ExerciseTexts.legsExercise8_tip, ExerciseTexts.legsExercise8_imp, 14, 16, 22, true, false, true);
        Exercise legsExercise10 = new Exercise(ExerciseMedia.legsExercise10, ExerciseImages.legsExercise2_category, ExerciseTexts.legsExercise10_target, ExerciseTexts.legsExercise10_des, ExerciseTexts.legsExercise10_tip, ExerciseTexts.legsExercise10_imp, 12, 16, 20, true, false, true);
        Exercise legsExercise7 = new Exercise(ExerciseMedia.legsExercise7, ExerciseImages.legsExercise2_category, ExerciseTexts.legsExercise7_target, ExerciseTexts.legsExercise7_des, ExerciseTexts.legsExercise7_tip, ExerciseTexts.legsExercise7_imp, 14, 16, 20, true, false, true);
        Exercise legsExercise5 = new Exercise(ExerciseMedia.legsExercise5, ExerciseImages.legsExercise2_category, ExerciseTexts.legsExercise5_target, ExerciseTexts.legsExercise5_des, ExerciseTexts.legsExercise5_tip, ExerciseTexts.legsExercise5_imp, 8, 12, 18, true, false, false);
        Exercise legsExercise9 = new Exercise(ExerciseMedia.legsExercise9, ExerciseImages.legsExercise2_category, ExerciseTexts.legsExercise9_target, ExerciseTexts.legsExercise9_des, ExerciseTexts.legsExercise9_tip, ExerciseTexts.legsExercise9_imp, 8, 14, 18, true, false, false);
        // crossover, like bmbike, takes an ExerciseImages first argument with false, true, false
        // flags. It appears in LegsIntermediate and in Legs1, Legs2 and Legs3; in the last three
        // it always follows dragoncrawler.
        Exercise crossover = new Exercise(ExerciseImages.crossover, ExerciseImages.legsExercise2_category, ExerciseTexts.crossover_target, ExerciseTexts.crossover_des, ExerciseTexts.crossover_tip, ExerciseTexts.crossover_imp, 20, 25, 30, false, true, false);
        Exercise cardioExercise3 = new Exercise(ExerciseMedia.cardioExercise3, ExerciseImages.cardioExercise3_category, ExerciseTexts.cardioExercise3_target, ExerciseTexts.cardioExercise3_des, ExerciseTexts.cardioExercise3_tip, ExerciseTexts.cardioExercise3_imp, 10, 16, 22, true, false, false);
        Exercise cardioExercise5 = new Exercise(ExerciseMedia.cardioExercise5, ExerciseImages.cardioExercise5_category, ExerciseTexts.cardioExercise5_target, ExerciseTexts.cardioExercise5_des, ExerciseTexts.cardioExercise5_tip, ExerciseTexts.cardioExercise5_imp, 10, 16, 22, true, false, false);
        Exercise cardioExercise1 = new Exercise(ExerciseMedia.cardioExercise1, ExerciseImages.cardioExercise1_category, ExerciseTexts.cardioExercise1_target, ExerciseTexts.cardioExercise1_des, ExerciseTexts.cardioExercise1_tip, ExerciseTexts.cardioExercise1_imp, 10, 14, 18, true, false, false);
        Exercise cardioExercise2 = new Exercise(ExerciseMedia.cardioExercise2, ExerciseImages.legsExercise2_category, ExerciseTexts.cardioExercise2_target, ExerciseTexts.cardioExercise2_des, ExerciseTexts.cardioExercise2_tip, ExerciseTexts.cardioExercise2_imp, 20, 24, 28, true, false, true);
        Exercise cardioExercise6 = new Exercise(ExerciseMedia.cardioExercise6, ExerciseImages.cardioExercise5_category, ExerciseTexts.cardioExercise6_target, ExerciseTexts.cardioExercise6_des, ExerciseTexts.cardioExercise6_tip, ExerciseTexts.cardioExercise6_imp, 10, 14, 18, true, false, false);
        // cardioExercise7 is added only by Cardio1, Cardio2 and Cardio3. In each of those lists it
        // is the fifteenth entry, the position in the second half that corresponds to
        // cardioExercise6 in the first half.
        Exercise cardioExercise7 = new Exercise(ExerciseMedia.cardioExercise7, ExerciseImages.legsExercise2_category, ExerciseTexts.cardioExercise7_target, ExerciseTexts.cardioExercise7_des, ExerciseTexts.cardioExercise7_tip, ExerciseTexts.cardioExercise7_imp, 8, 12, 16, true, false, false);
        Exercise cardioExercise4 = new Exercise(ExerciseMedia.cardioExercise4, ExerciseImages.cardioExercise5_category, ExerciseTexts.cardioExercise4_target, ExerciseTexts.cardioExercise4_des, ExerciseTexts.cardioExercise4_tip, ExerciseTexts.cardioExercise4_imp, 20, 24, 28, true, false, true);
        // Apart from stretchExercise1 and stretchExercise6, croatinproxy, curlpress and pushupclap
        // are the only ExerciseMedia-based exercises with a true second flag, and all three pass
        // 20, 25, 30. croatinproxy opens the Abs, Chest, Arms, Legs, Plank and Lower lists among
        // others, also closes the three Legs plans, and is added twice by WarmUp and by every
        // Cardio plan.
        Exercise croatinproxy = new Exercise(ExerciseMedia.croatinproxy, ExerciseImages.croatinproxy_category, ExerciseTexts.croatinproxy_target, ExerciseTexts.croatinproxy_des, ExerciseTexts.croatinproxy_tip, ExerciseTexts.croatinproxy_imp, 20, 25, 30, true, true, false);
        Exercise curlpress = new Exercise(ExerciseMedia.curlpress, ExerciseImages.curlpress_category, ExerciseTexts.curlpress_target, ExerciseTexts.curlpress_des, ExerciseTexts.curlpress_tip, ExerciseTexts.curlpress_imp, 20, 25, 30, true, true, false);
        Exercise sidelateral = new Exercise(ExerciseImages.sidelateral, ExerciseImages.sidelateral_category, ExerciseTexts.sidelateral_target, ExerciseTexts.sidelateral_des, ExerciseTexts.sidelateral_tip, ExerciseTexts.sidelateral_imp, 20, 25, 30, false, true, false);
        Exercise pushupclap = new Exercise(ExerciseMedia.pushupclap, ExerciseImages.pushupclap_category, ExerciseTexts.pushupclap_target, ExerciseTexts.pushupclap_des, ExerciseTexts.pushupclap_tip, ExerciseTexts.pushupclap_imp, 20, 25, 30, true, true, false);
        // bmpullovers passes 30, 30, 30, like all the stretch exercises below. It is the last
        // entry of every Abs, Chest, Plank and Upper plan and of CardioBeginner through
        // CardioAdvanced, so a new add call placed at the end of one of those blocks puts the new
        // entry after it.
        Exercise bmpullovers = new Exercise(ExerciseImages.bmpullovers, ExerciseImages.bmpullovers_category, ExerciseTexts.bmpullovers_target, ExerciseTexts.bmpullovers_des, ExerciseTexts.bmpullovers_tip, ExerciseTexts.bmpullovers_imp, 30, 30, 30, false, true, false);

        // The fifteen stretchExercise objects are added by the Stretch plan only, each exactly
        // once. All of them pass 30, 30, 30, and only stretchExercise1 and stretchExercise6 take
        // their first argument from ExerciseMedia.
        Exercise stretchExercise1 = new Exercise(ExerciseMedia.stretchExercise1, ExerciseImages.bmpullovers_category, ExerciseTexts.stretchExercise1_target, ExerciseTexts.stretchExercise1_des, ExerciseTexts.stretchExercise1_tip, ExerciseTexts.stretchExercise1_imp, 30, 30, 30, true, true, false);
        Exercise stretchExercise2 = new Exercise(ExerciseImages.stretchExercise2, ExerciseImages.bmpullovers_category, ExerciseTexts.stretchExercise2_target, ExerciseTexts.stretchExercise2_des, ExerciseTexts.stretchExercise2_tip, ExerciseTexts.stretchExercise2_imp, 30, 30, 30, false, true, false);
        Exercise stretchExercise3 = new Exercise(ExerciseImages.stretchExercise3, ExerciseImages.butkic_category, ExerciseTexts.stretchExercise3_target, ExerciseTexts.stretchExercise3_des, ExerciseTexts.stretchExercise3_tip, ExerciseTexts.stretchExercise3_imp, 30, 30, 30, false, true, false);
        Exercise stretchExercise4 = new Exercise(ExerciseImages.stretchExercise4, ExerciseImages.backExercise1_category, ExerciseTexts.stretchExercise4_target, ExerciseTexts.stretchExercise4_des, ExerciseTexts.stretchExercise4_tip, ExerciseTexts.stretchExercise4_imp, 30, 30, 30, false, true, false);
        Exercise stretchExercise5 = new Exercise(ExerciseImages.stretchExercise5, ExerciseImages.legsExercise1_category, ExerciseTexts.stretchExercise5_target, ExerciseTexts.stretchExercise5_des, ExerciseTexts.stretchExercise5_tip, ExerciseTexts.stretchExercise5_imp, 30, 30, 30, false, true, false);
        Exercise stretchExercise6 = new Exercise(ExerciseMedia.stretchExercise6, ExerciseImages.backExercise1_category, ExerciseTexts.stretchExercise6_target, ExerciseTexts.stretchExercise6_des, ExerciseTexts.stretchExercise6_tip, ExerciseTexts.stretchExercise6_imp, 30, 30, 30, true, true, false);
        Exercise stretchExercise7 = new Exercise(ExerciseImages.stretchExercise7, ExerciseImages.legsExercise6_category, ExerciseTexts.stretchExercise7_target, ExerciseTexts.stretchExercise7_des, ExerciseTexts.stretchExercise7_tip, ExerciseTexts.stretchExercise7_imp, 30, 30, 30, false, true, false);
        Exercise stretchExercise8 = new Exercise(ExerciseImages.stretchExercise8, ExerciseImages.stretchExercise8_category, ExerciseTexts.stretchExercise8_target, ExerciseTexts.stretchExercise8_des, ExerciseTexts.stretchExercise8_tip, ExerciseTexts.stretchExercise8_imp, 30, 30, 30, false, true, false);
        Exercise stretchExercise9 = new Exercise(ExerciseImages.stretchExercise9, ExerciseImages.stretchExercise9_category, ExerciseTexts.stretchExercise9_target, ExerciseTexts.stretchExercise9_des, ExerciseTexts.stretchExercise9_tip, ExerciseTexts.stretchExercise9_imp, 30, 30, 30, false, true, false);
        Exercise stretchExercise10 = new Exercise(ExerciseImages.stretchExercise10, ExerciseImages.legsExercise6_category, ExerciseTexts.stretchExercise10_target, ExerciseTexts.stretchExercise10_des, ExerciseTexts.stretchExercise10_tip, ExerciseTexts.stretchExercise10_imp, 30, 30, 30, false, true, false);
        Exercise stretchExercise11 = new Exercise(ExerciseImages.stretchExercise11, ExerciseImages.hugpull_category, ExerciseTexts.stretchExercise11_target, ExerciseTexts.stretchExercise11_des, ExerciseTexts.stretchExercise11_tip, ExerciseTexts.stretchExercise11_imp, 30, 30, 30, false, true, false);
        Exercise stretchExercise12 = new Exercise(ExerciseImages.stretchExercise12, ExerciseImages.bmpullovers_category, ExerciseTexts.stretchExercise12_target, ExerciseTexts.stretchExercise12_des, ExerciseTexts.stretchExercise12_tip, ExerciseTexts.stretchExercise12_imp, 30, 30, 30, false, true, false);
        Exercise stretchExercise13 = new Exercise(ExerciseImages.stretchExercise13, ExerciseImages.legsExercise3_category, ExerciseTexts.stretchExercise13_target, ExerciseTexts.stretchExercise13_des, ExerciseTexts.stretchExercise13_tip, ExerciseTexts.stretchExercise13_imp, 30, 30, 30, false, true, false);
        Exercise stretchExercise14 = new Exercise(ExerciseImages.stretchExercise14, ExerciseImages.buttkic2_category, ExerciseTexts.stretchExercise14_target, ExerciseTexts.stretchExercise14_des, ExerciseTexts.stretchExercise14_tip, ExerciseTexts.stretchExercise14_imp, 30, 30, 30, false, true, false);
        Exercise stretchExercise15 = new Exercise(ExerciseImages.stretchExercise15, ExerciseImages.backExercise8_category, ExerciseTexts.stretchExercise15_target, ExerciseTexts.stretchExercise15_des, ExerciseTexts.stretchExercise15_tip, ExerciseTexts.stretchExercise15_imp, 30, 30, 30, false, true, false);

        // The name test calls equalsIgnoreCase on planName itself, so a null planName throws
        // NullPointerException here, after the exercise pool is built, and no instance is
        // produced. Matching ignores case but not whitespace: "absbeginner" selects this block,
        // while " AbsBeginner" with a leading space matches nothing and leaves exercises null.
        if (planName.equalsIgnoreCase("AbsBeginner")) {
            // Each matching block starts a fresh list instead of adding to an existing one.
            // Because the field is a raw ArrayList, the diamond here infers ArrayList<Object>, so
            // the compiler does not check that only Exercise objects are added.
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(abs1);
            exercises.add(weightedcrunch);
            exercises.add(abs2);
            exercises.add(dragoncrawler);
            exercises.add(bmbike);
            exercises.add(atlas);
            exercises.add(caminahaciaatras);
            exercises.add(swimwalk);
            exercises.add(hvlp);
            exercises.add(burpees);
            exercises.add(legraise);
            // weightedcrunch was already added at position 3, so this call stores the same object
            // again at position 13. abs1 and dragoncrawler below repeat positions 2 and 5 in the
            // same way. A change made to such an object through one position is seen at the other,
            // and indexOf or remove with the object finds the earlier position first.
            exercises.add(weightedcrunch);
            exercises.add(abs1);
            exercises.add(dragoncrawler);
            exercises.add(bmpullovers);

        }
        // The four summary assignments sit outside the if block, so they run for every planName,
        // matching or not. An instance built for Cardio3, or for a name that matches nothing,
        // still holds AbsBeginner's "20", 46.0, 16 and empty equipment string.
        durationMinutes1 = "20";
        calories1 = 46;
        // This equals the 16 entries AbsBeginner adds. Every plan here keeps exerciseCountN
        // equal to its entry count, so adding or removing an entry also changes this value.
        exerciseCount1 = 16;
        equipmentList1="";
        // The name tests are independent ifs, not an else-if chain, so all 44 comparisons run even
        // after an earlier block has matched. No two plan names are equal ignoring case, so at
        // most one block fills the list; if two names ever did collide, the later block would
        // replace the earlier list with its own.
        if (planName.equalsIgnoreCase("AbsIntermediate")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(abs1);
            exercises.add(weightedcrunch);
            exercises.add(abs2);
            exercises.add(dragoncrawler);
            exercises.add(bmbike);
            exercises.add(weightedcrunches);
            exercises.add(atlas);
            exercises.add(caminahaciaatras);
            exercises.add(swimwalk);
            exercises.add(hvlp);
            exercises.add(bmcourt);
            exercises.add(bmcrunch);
            exercises.add(burpees);
            exercises.add(legraise);
            exercises.add(weightedcrunch);
            exercises.add(abs1);
            exercises.add(dragoncrawler);
            exercises.add(kayak);
            exercises.add(bmpullovers);


        }
        durationMinutes2 = "26";
        calories2 = 64;
        exerciseCount2 = 20;
        equipmentList2="";
        // AbsAdvanced keeps AbsIntermediate's length of 20. It drops caminahaciaatras, moves
        // bmcourt and bmcrunch up to follow atlas, and adds workout_row after the second
        // weightedcrunch. Its summary still rises from "26" minutes and 64 calories to "30" and
        // 72.
        if (planName.equalsIgnoreCase("AbsAdvanced")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(abs1);
            exercises.add(weightedcrunch);
            exercises.add(abs2);
            exercises.add(dragoncrawler);
            exercises.add(bmbike);
            exercises.add(weightedcrunches);
            exercises.add(atlas);
            exercises.add(bmcourt);
            exercises.add(bmcrunch);
            exercises.add(swimwalk);
            exercises.add(hvlp);
            exercises.add(burpees);
            exercises.add(legraise);
            exercises.add(weightedcrunch);
            exercises.add(workout_row);
            exercises.add(abs1);
            exercises.add(dragoncrawler);
            exercises.add(kayak);
            exercises.add(bmpullovers);


        }
        durationMinutes3 = "30";
        calories3 = 72;
        exerciseCount3 = 20;
        equipmentList3="";
        // ChestBeginner opens with croatinproxy, curlpress and sidelateral, the same three that
        // open the Arms plans and CardioBeginner through CardioAdvanced. It then adds
        // rangemotionss, theracitsupright, rangemotionssw, cardll, flutter and cardss, repeats
        // every one of them except rangemotionssw in a second pass, and ends with bmpullovers,
        // giving 15 entries.
        if (planName.equalsIgnoreCase("ChestBeginner")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(rangemotionss);
            exercises.add(theracitsupright);
            exercises.add(rangemotionssw);
            exercises.add(cardll);
            exercises.add(flutter);
            exercises.add(cardss);
            exercises.add(rangemotionss);
            exercises.add(theracitsupright);
            exercises.add(cardll);
            exercises.add(flutter);
            exercises.add(cardss);
            exercises.add(bmpullovers);


        }
        durationMinutes4 = "20";
        calories4 = 27;
        exerciseCount4 = 15;
        // The three Chest plans all record "chair". This is the first plan in source order whose
        // equipment string is not empty.
        equipmentList4="chair";

        // ChestIntermediate keeps 15 entries but drops theracitsupright and adds butkic, romss and
        // swebe. butkic, cardll and rangemotionssw each appear twice in it.
        if (planName.equalsIgnoreCase("ChestIntermediate")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(rangemotionss);
            exercises.add(rangemotionssw);
            exercises.add(cardss);
            exercises.add(cardll);
            exercises.add(butkic);
            exercises.add(flutter);
            exercises.add(romss);
            exercises.add(cardll);
            exercises.add(swebe);
            exercises.add(butkic);
            exercises.add(rangemotionssw);
            exercises.add(bmpullovers);

        }
        durationMinutes5 = "24";
        calories5 = 38;
        exerciseCount5 = 15;
        equipmentList5="chair";

        // ChestAdvanced reaches 18 entries by dropping ChestIntermediate's rangemotionss and
        // appending romss, cardll, burpeess and sotack before bmpullovers: 15 − 1 + 4 = 18.
        if (planName.equalsIgnoreCase("ChestAdvanced")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(rangemotionssw);
            exercises.add(cardss);
            exercises.add(cardll);
            exercises.add(butkic);
            exercises.add(flutter);
            exercises.add(romss);
            exercises.add(cardll);
            exercises.add(swebe);
            exercises.add(butkic);
            exercises.add(rangemotionssw);
            exercises.add(romss);
            exercises.add(cardll);
            exercises.add(burpeess);
            exercises.add(sotack);
            exercises.add(bmpullovers);

        }
        durationMinutes6 = "30";
        calories6 = 53;
        exerciseCount6 = 18;
        equipmentList6="chair";

        // The Arms plans end with pushupclap instead of bmpullovers. In ArmsBeginner, burpees3 and
        // pushupss are each added twice.
        if (planName.equalsIgnoreCase("ArmsBeginner")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(hugpull);
            exercises.add(burpees3);
            exercises.add(theracs);
            exercises.add(theracitsw);
            exercises.add(pushupss);
            exercises.add(burpees3);
            exercises.add(buttkic2);
            exercises.add(chesttouch);
            exercises.add(pushupshigh);
            exercises.add(pushupss);
            exercises.add(pushupclap);


        }
        durationMinutes7 = "12";
        calories7 = 25;
        exerciseCount7 = 14;
        // Plans 7 to 9 all record "chair,dumbbell,bar", which split on commas gives chair,
        // dumbbell and bar. Plans 34, 38 and 42, the Pull plans, carry the same three-item string,
        // and no plan records more items.
        equipmentList7="chair,dumbbell,bar";

        // ArmsIntermediate matches ArmsBeginner through pushupshigh. It then replaces the second
        // pushupss with burpeeschestpush, theracitsw and butkic before the closing pushupclap,
        // growing from 14 to 16 entries.
        if (planName.equalsIgnoreCase("ArmsIntermediate")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(hugpull);
            exercises.add(burpees3);
            exercises.add(theracs);
            exercises.add(theracitsw);
            exercises.add(pushupss);
            exercises.add(burpees3);
            exercises.add(buttkic2);
            exercises.add(chesttouch);
            exercises.add(pushupshigh);
            exercises.add(burpeeschestpush);
            exercises.add(theracitsw);
            exercises.add(butkic);
            exercises.add(pushupclap);



        }
        durationMinutes8 = "15";
        calories8 = 32;
        exerciseCount8 = 16;
        equipmentList8="chair,dumbbell,bar";

        // ArmsAdvanced puts butkic in the sixth place, where the other Arms plans have theracs, so
        // theracs does not occur in it. It also adds pushupshigh and a third burpees3 before
        // pushupclap, reaching 18 entries.
        if (planName.equalsIgnoreCase("ArmsAdvanced")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(hugpull);
            exercises.add(burpees3);
            exercises.add(butkic);
            exercises.add(theracitsw);
            exercises.add(pushupss);
            exercises.add(burpees3);
            exercises.add(buttkic2);
            exercises.add(chesttouch);
            exercises.add(pushupshigh);
            exercises.add(burpeeschestpush);
            exercises.add(theracitsw);
            exercises.add(butkic);
            exercises.add(pushupshigh);
            exercises.add(burpees3);
            exercises.add(pushupclap);



        }
        durationMinutes9 = "18";
        calories9 = 42;
        exerciseCount9 = 18;
        equipmentList9="chair,dumbbell,bar";

        // The Shoulder plans begin with curlpress and sidelateral, without the croatinproxy that
        // opens the Arms plans, and all three end with sidelateral and pushupclap. In
        // ShoulderBeginner, lateralraises, sideplankhip, donkeykickss and sidelateral each appear
        // twice.
        if (planName.equalsIgnoreCase("ShoulderBeginner")) {
            exercises = new ArrayList<>();
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(lateralraises);
            exercises.add(burpeevertical);
            exercises.add(weightbars);
            exercises.add(sideplankhip);
            exercises.add(donkeykickss);
            exercises.add(lateralraises);
            exercises.add(hugpull);
            exercises.add(burpeehips);
            exercises.add(sideplankhip);
            exercises.add(donkeykickss);
            exercises.add(indiansquat);
            exercises.add(sidelateral);
            exercises.add(pushupclap);

        }
        durationMinutes10 = "12";
        calories10 = 33;
        exerciseCount10 = 15;
        equipmentList10="chair,dumbbell";
        // In ShoulderIntermediate, indiansquat moves up to replace the second lateralraises.
        // fullbridgess, hugpull, burpeehips and plankpull are then inserted before the closing
        // pair, giving 15 − 1 + 4 = 18 entries.
        if (planName.equalsIgnoreCase("ShoulderIntermediate")) {
            exercises = new ArrayList<>();
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(lateralraises);
            exercises.add(burpeevertical);
            exercises.add(weightbars);
            exercises.add(sideplankhip);
            exercises.add(donkeykickss);
            exercises.add(indiansquat);
            exercises.add(hugpull);
            exercises.add(burpeehips);
            exercises.add(sideplankhip);
            exercises.add(donkeykickss);
            exercises.add(fullbridgess);
            exercises.add(hugpull);
            exercises.add(burpeehips);
            exercises.add(plankpull);
            exercises.add(sidelateral);
            exercises.add(pushupclap);

        }
        durationMinutes11 = "17";
        calories11 = 42;
        exerciseCount11 = 18;
        equipmentList11="chair,dumbbell";
        // ShoulderAdvanced is the only plan that adds chestbandss. burpeevertical, burpeehips,
        // hugpull, sideplankhip and donkeykickss each appear twice, for 20 entries in all.
        if (planName.equalsIgnoreCase("ShoulderAdvanced")) {
            exercises = new ArrayList<>();
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(lateralraises);
            exercises.add(burpeevertical);
            exercises.add(weightbars);
            exercises.add(sideplankhip);
            exercises.add(donkeykickss);
            exercises.add(indiansquat);
            exercises.add(hugpull);
            exercises.add(burpeehips);
            exercises.add(plankpull);
            exercises.add(sideplankhip);
            exercises.add(donkeykickss);
            exercises.add(fullbridgess);
            exercises.add(burpeevertical);
            exercises.add(burpeehips);
            exercises.add(chestbandss);
            exercises.add(hugpull);
            exercises.add(sidelateral);
            exercises.add(pushupclap);

        }
        durationMinutes12 = "20";
        calories12 = 52;
        exerciseCount12 = 20;
        equipmentList12="chair,dumbbell";

        // BackBeginner adds backExercise1 to backExercise7 once in numeric order, then
        // backExercise1 to backExercise5 again, between curlpress and sidelateral at the start and
        // pushupclap at the end. backExercise8 and backExercise9 are not used here.
        if (planName.equalsIgnoreCase("BackBeginner")) {
            exercises = new ArrayList<>();
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(backExercise1);
            exercises.add(backExercise2);
            exercises.add(backExercise3);
            exercises.add(backExercise4);
            exercises.add(backExercise5);
            exercises.add(backExercise6);
            exercises.add(backExercise7);
            exercises.add(backExercise1);
            exercises.add(backExercise2);
            exercises.add(backExercise3);
            exercises.add(backExercise4);
            exercises.add(backExercise5);
            exercises.add(pushupclap);



        }
        durationMinutes13 = "12";
        calories13 = 33;
        exerciseCount13 = 15;
        // BackBeginner is the only Back plan with an empty equipment string. Plans 14 and 15
        // record "chair,dumbbell".
        equipmentList13="";
        // BackIntermediate inserts backExercise8 between backExercise6 and backExercise7. In the
        // second round it replaces backExercise5 with backExercise9 and adds backExercise8 after
        // it, so the list grows from 15 to 17 entries.
        if (planName.equalsIgnoreCase("BackIntermediate")) {
            exercises = new ArrayList<>();
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(backExercise1);
            exercises.add(backExercise2);
            exercises.add(backExercise3);
            exercises.add(backExercise4);
            exercises.add(backExercise5);
            exercises.add(backExercise6);
            exercises.add(backExercise8);
            exercises.add(backExercise7);
            exercises.add(backExercise1);
            exercises.add(backExercise2);
            exercises.add(backExercise3);
            exercises.add(backExercise4);
            exercises.add(backExercise9);
            exercises.add(backExercise8);
            exercises.add(pushupclap);
        }
        durationMinutes14 = "16";
        calories14 = 42;
        exerciseCount14 = 17;
        equipmentList14="chair,dumbbell";

        // BackAdvanced adds backExercise8 three times and backExercise9 twice. backExercise5 and
        // backExercise6 appear once each, giving 19 entries.
        if (planName.equalsIgnoreCase("BackAdvanced")) {
            exercises = new ArrayList<>();
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(backExercise1);
            exercises.add(backExercise2);
            exercises.add(backExercise3);
            exercises.add(backExercise8);
            exercises.add(backExercise4);
            exercises.add(backExercise5);
            exercises.add(backExercise6);
            exercises.add(backExercise9);
            exercises.add(backExercise7);
            exercises.add(backExercise8);
            exercises.add(backExercise1);
            exercises.add(backExercise2);
            exercises.add(backExercise3);
            exercises.add(backExercise4);
            exercises.add(backExercise9);
            exercises.add(backExercise8);
            exercises.add(pushupclap);

        }
        durationMinutes15 = "19";
        calories15 = 54;
        exerciseCount15 = 19;
        equipmentList15="chair,dumbbell";
        // LegsBeginner is framed by croatinproxy at both ends, and legsExercise1 is added three
        // times. The Legs plans end with croatinproxy instead of bmpullovers.
        if (planName.equalsIgnoreCase("LegsBeginner")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(curlpress);
            exercises.add(legsExercise1);
            exercises.add(legsExercise2);
            exercises.add(legsExercise3);
            exercises.add(legsExercise4);
            exercises.add(legsExercise5);
            exercises.add(legsExercise1);
            exercises.add(legsExercise6);
            exercises.add(legsExercise3);
            exercises.add(legsExercise2);
            exercises.add(legsExercise4);
            exercises.add(legsExercise5);
            exercises.add(legsExercise1);
            exercises.add(legsExercise3);
            exercises.add(legsExercise4);
            exercises.add(croatinproxy);

        }
        durationMinutes16 = "15";
        calories16 = 33;
        exerciseCount16 = 17;
        equipmentList16="chair";
        // LegsIntermediate drops curlpress, moves legsExercise6 to second place, and adds
        // legsExercise7, legsExercise8 and crossover, so it has 18 entries with croatinproxy still
        // at both ends.
        if (planName.equalsIgnoreCase("LegsIntermediate")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(legsExercise6);
            exercises.add(legsExercise1);
            exercises.add(legsExercise2);
            exercises.add(legsExercise3);
            exercises.add(legsExercise4);
            exercises.add(legsExercise5);
            exercises.add(legsExercise1);
            exercises.add(legsExercise3);
            exercises.add(legsExercise5);
            exercises.add(legsExercise4);
            exercises.add(legsExercise7);
            exercises.add(legsExercise1);
            exercises.add(legsExercise3);
            exercises.add(legsExercise8);
            exercises.add(legsExercise4);
            exercises.add(crossover);
            exercises.add(croatinproxy);

        }
        durationMinutes17 = "17";
        calories17 = 41;
        exerciseCount17 = 18;
        equipmentList17="chair";
        // LegsAdvanced adds neither legsExercise6 nor crossover. It brings in legsExercise9,
        // legsExercise10 and legsExercise11, and legsExercise1, legsExercise3 and legsExercise4
        // each appear three times.
        if (planName.equalsIgnoreCase("LegsAdvanced")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(legsExercise2);
            exercises.add(legsExercise1);
            exercises.add(legsExercise3);
            exercises.add(legsExercise5);
            exercises.add(legsExercise4);
            exercises.add(legsExercise7);
            exercises.add(legsExercise1);
            exercises.add(legsExercise9);
            exercises.add(legsExercise3);
            exercises.add(legsExercise5);
            exercises.add(legsExercise4);
            exercises.add(legsExercise8);
            exercises.add(legsExercise3);
            exercises.add(legsExercise10);
            exercises.add(legsExercise4);
            exercises.add(legsExercise11);
            exercises.add(legsExercise1);
            exercises.add(legsExercise8);
            exercises.add(croatinproxy);


        }
        durationMinutes18 = "20";
        calories18 = 56;
        exerciseCount18 = 20;
        equipmentList18="chair";
        // CardioBeginner runs two rounds. The first is croatinproxy, curlpress, sidelateral,
        // legsExercise5, pushupclap and cardioExercise1 to 4; the second is croatinproxy,
        // pushupclap and cardioExercise1 to 4; then comes bmpullovers. That gives 9 + 6 + 1 = 16
        // entries.
        if (planName.equalsIgnoreCase("CardioBeginner")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(legsExercise5);
            exercises.add(pushupclap);
            exercises.add(cardioExercise1);
            exercises.add(cardioExercise2);
            exercises.add(cardioExercise3);
            exercises.add(cardioExercise4);
            exercises.add(croatinproxy);
            exercises.add(pushupclap);
            exercises.add(cardioExercise1);
            exercises.add(cardioExercise2);
            exercises.add(cardioExercise3);
            exercises.add(cardioExercise4);
            exercises.add(bmpullovers);
        }
        durationMinutes19 = "14";
        calories19 = 40;
        exerciseCount19 = 16;
        equipmentList19="";
        // CardioIntermediate adds cardioExercise5 to the end of both rounds, so its count is 16 +
        // 2 = 18.
        if (planName.equalsIgnoreCase("CardioIntermediate")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(legsExercise5);
            exercises.add(pushupclap);
            exercises.add(cardioExercise1);
            exercises.add(cardioExercise2);
            exercises.add(cardioExercise3);
            exercises.add(cardioExercise4);
            exercises.add(cardioExercise5);
            exercises.add(croatinproxy);
            exercises.add(pushupclap);
            exercises.add(cardioExercise1);
            exercises.add(cardioExercise2);
            exercises.add(cardioExercise3);
            exercises.add(cardioExercise4);
            exercises.add(cardioExercise5);
            exercises.add(bmpullovers);
        }
        durationMinutes20 = "17";
        calories20 = 48;
        exerciseCount20 = 18;
        equipmentList20="";
        // CardioAdvanced adds cardioExercise6 to both rounds as well, so its count is 18 + 2 = 20.
        if (planName.equalsIgnoreCase("CardioAdvanced")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(legsExercise5);
            exercises.add(pushupclap);
            exercises.add(cardioExercise1);
            exercises.add(cardioExercise2);
            exercises.add(cardioExercise3);
            exercises.add(cardioExercise4);
            exercises.add(cardioExercise5);
            exercises.add(cardioExercise6);
            exercises.add(croatinproxy);
            exercises.add(pushupclap);
            exercises.add(cardioExercise1);
            exercises.add(cardioExercise2);
            exercises.add(cardioExercise3);
            exercises.add(cardioExercise4);
            exercises.add(cardioExercise5);
            exercises.add(cardioExercise6);
            exercises.add(bmpullovers);
        }
        durationMinutes21 = "20";
        calories21 = 60;
        exerciseCount21 = 20;
        equipmentList21="";
        // PlankBeginner is croatinproxy, abs1 and weightedcrunch, then the run bmbike,
        // weightedcrunches, bmcourt, bmcrunch, burpees, kayak added twice, then bmpullovers: 3 + 6
        // + 6 + 1 = 16.
        if (planName.equalsIgnoreCase("PlankBeginner")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(abs1);
            exercises.add(weightedcrunch);
            exercises.add(bmbike);
            exercises.add(weightedcrunches);
            exercises.add(bmcourt);
            exercises.add(bmcrunch);
            exercises.add(burpees);
            exercises.add(kayak);
            exercises.add(bmbike);
            exercises.add(weightedcrunches);
            exercises.add(bmcourt);
            exercises.add(bmcrunch);
            exercises.add(burpees);
            exercises.add(kayak);
            exercises.add(bmpullovers);
        }
        durationMinutes22 = "15";
        calories22 = 42;
        exerciseCount22 = 16;
        equipmentList22="";
        // PlankIntermediate appends bmcourt and bmcrunch after the second run, giving 18 entries.
        if (planName.equalsIgnoreCase("PlankIntermediate")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(abs1);
            exercises.add(weightedcrunch);
            exercises.add(bmbike);
            exercises.add(weightedcrunches);
            exercises.add(bmcourt);
            exercises.add(bmcrunch);
            exercises.add(burpees);
            exercises.add(kayak);
            exercises.add(bmbike);
            exercises.add(weightedcrunches);
            exercises.add(bmcourt);
            exercises.add(bmcrunch);
            exercises.add(burpees);
            exercises.add(kayak);
            exercises.add(bmcourt);
            exercises.add(bmcrunch);
            exercises.add(bmpullovers);
        }
        durationMinutes23 = "18";
        calories23 = 50;
        exerciseCount23 = 18;
        equipmentList23="";
        // PlankAdvanced appends bmcourt, bmcrunch, burpees and kayak after the second run, giving
        // 20 entries. The Plank plans use only exercises that AbsIntermediate also uses.
        if (planName.equalsIgnoreCase("PlankAdvanced")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(abs1);
            exercises.add(weightedcrunch);
            exercises.add(bmbike);
            exercises.add(weightedcrunches);
            exercises.add(bmcourt);
            exercises.add(bmcrunch);
            exercises.add(burpees);
            exercises.add(kayak);
            exercises.add(bmbike);
            exercises.add(weightedcrunches);
            exercises.add(bmcourt);
            exercises.add(bmcrunch);
            exercises.add(burpees);
            exercises.add(kayak);
            exercises.add(bmcourt);
            exercises.add(bmcrunch);
            exercises.add(burpees);
            exercises.add(kayak);
            exercises.add(bmpullovers);
        }
        durationMinutes24 = "20";
        calories24 = 64;
        exerciseCount24 = 20;
        equipmentList24="";
        // From here to plan 30 the suffixes interleave: UpperBeginner is 25, LowerBeginner 26,
        // UpperIntermediate 27, LowerIntermediate 28, UpperAdvanced 29 and LowerAdvanced 30. An
        // Upper plan and its Lower counterpart therefore never share a suffix. UpperBeginner draws
        // on the chest, shoulder, back, arms and abs exercises and opens with sidelateral.
        if (planName.equalsIgnoreCase("UpperBeginner")) {
            exercises = new ArrayList<>();
            exercises.add(sidelateral);
            exercises.add(backExercise2);
            exercises.add(rangemotionss);
            exercises.add(lateralraises);
            exercises.add(theracitsw);
            exercises.add(theracs);
            exercises.add(abs1);
            exercises.add(backExercise1);
            exercises.add(theracitsupright);
            exercises.add(burpeevertical);
            exercises.add(burpees3);
            exercises.add(pushupss);
            exercises.add(weightedcrunch);
            exercises.add(backExercise6);
            exercises.add(cardll);
            exercises.add(burpeehips);
            exercises.add(donkeykickss);
            exercises.add(theracs);
            exercises.add(dragoncrawler);
            exercises.add(bmpullovers);
        }
        durationMinutes25 = "22";
        calories25 = 50;
        exerciseCount25 = 20;
        equipmentList25="dumbbell";
        // LowerBeginner opens with croatinproxy and mixes the legs exercises with backExercise2,
        // 7, 5 and 3, each added once.
        if (planName.equalsIgnoreCase("LowerBeginner")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(legsExercise1);
            exercises.add(backExercise2);
            exercises.add(legsExercise2);
            exercises.add(legsExercise3);
            exercises.add(backExercise7);
            exercises.add(legsExercise4);
            exercises.add(legsExercise5);
            exercises.add(legsExercise1);
            exercises.add(legsExercise6);
            exercises.add(backExercise5);
            exercises.add(legsExercise3);
            exercises.add(legsExercise2);
            exercises.add(legsExercise4);
            exercises.add(backExercise3);
            exercises.add(bmpullovers);
        }
        durationMinutes26 = "16";
        calories26 = 38;
        exerciseCount26 = 16;
        equipmentList26="chair";
        // UpperIntermediate keeps UpperBeginner's length of 20 and its first eight entries. Six
        // later positions differ, bringing in cardll, hugpull, backExercise4, cardss, buttkic2 and
        // bmbike.
        if (planName.equalsIgnoreCase("UpperIntermediate")) {
            exercises = new ArrayList<>();
            exercises.add(sidelateral);
            exercises.add(backExercise2);
            exercises.add(rangemotionss);
            exercises.add(lateralraises);
            exercises.add(theracitsw);
            exercises.add(theracs);
            exercises.add(abs1);
            exercises.add(backExercise1);
            exercises.add(cardll);
            exercises.add(hugpull);
            exercises.add(burpees3);
            exercises.add(pushupss);
            exercises.add(weightedcrunch);
            exercises.add(backExercise4);
            exercises.add(cardss);
            exercises.add(burpeehips);
            exercises.add(donkeykickss);
            exercises.add(buttkic2);
            exercises.add(bmbike);
            exercises.add(bmpullovers);
        }
        durationMinutes27 = "25";
        calories27 = 60;
        exerciseCount27 = 20;
        equipmentList27="chair,dumbbell";
        // LowerIntermediate is LowerBeginner with legsExercise7, legsExercise8 and backExercise9
        // inserted, so it has 16 + 3 = 19 entries.
        if (planName.equalsIgnoreCase("LowerIntermediate")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(legsExercise1);
            exercises.add(backExercise2);
            exercises.add(legsExercise7);
            exercises.add(legsExercise2);
            exercises.add(legsExercise3);
            exercises.add(backExercise7);
            exercises.add(legsExercise4);
            exercises.add(legsExercise5);
            exercises.add(legsExercise1);
            exercises.add(legsExercise6);
            exercises.add(backExercise5);
            exercises.add(legsExercise3);
            exercises.add(legsExercise2);
            exercises.add(legsExercise8);
            exercises.add(legsExercise4);
            exercises.add(backExercise3);
            exercises.add(backExercise9);
            exercises.add(bmpullovers);
        }
        durationMinutes28 = "20";
        calories28 = 47;
        exerciseCount28 = 19;
        equipmentList28="chair";
        // UpperAdvanced swaps several UpperIntermediate entries for abs2, flutter, swimwalk,
        // rangemotionssw, weightbars and burpees, still giving 20 entries ending with bmpullovers.
        if (planName.equalsIgnoreCase("UpperAdvanced")) {
            exercises = new ArrayList<>();
            exercises.add(sidelateral);
            exercises.add(backExercise2);
            exercises.add(cardss);
            exercises.add(lateralraises);
            exercises.add(theracitsw);
            exercises.add(theracs);
            exercises.add(abs2);
            exercises.add(backExercise1);
            exercises.add(flutter);
            exercises.add(hugpull);
            exercises.add(burpees3);
            exercises.add(pushupss);
            exercises.add(swimwalk);
            exercises.add(backExercise4);
            exercises.add(rangemotionssw);
            exercises.add(weightbars);
            exercises.add(donkeykickss);
            exercises.add(buttkic2);
            exercises.add(burpees);
            exercises.add(bmpullovers);
        }
        durationMinutes29 = "30";
        calories29 = 72;
        exerciseCount29 = 20;
        equipmentList29="chair,dumbbell";
        // LowerAdvanced is the one Lower plan that does not end with bmpullovers. Its last five
        // entries are backExercise2, 3, 5, 7 and 9 in ascending order, and it adds no
        // legsExercise6.
        if (planName.equalsIgnoreCase("LowerAdvanced")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(legsExercise2);
            exercises.add(legsExercise1);
            exercises.add(legsExercise3);
            exercises.add(legsExercise5);
            exercises.add(legsExercise4);
            exercises.add(legsExercise7);
            exercises.add(legsExercise1);
            exercises.add(legsExercise3);
            exercises.add(legsExercise5);
            exercises.add(legsExercise4);
            exercises.add(legsExercise8);
            exercises.add(legsExercise10);
            exercises.add(legsExercise11);
            exercises.add(legsExercise8);
            exercises.add(backExercise2);
            exercises.add(backExercise3);
            exercises.add(backExercise5);
            exercises.add(backExercise7);
            exercises.add(backExercise9);
        }
        durationMinutes30 = "24";
        calories30 = 62;
        exerciseCount30 = 20;
        equipmentList30="chair";
        // WarmUp, at 12 entries, is the shortest list. It opens with sidelateral, croatinproxy and
        // curlpress, runs cardioExercise3, 5, 1, 2, 6, 4 in the same order that opens Cardio1 to
        // Cardio3, then repeats croatinproxy and curlpress and ends with pushupclap.
        if (planName.equalsIgnoreCase("WarmUp")) {
            exercises = new ArrayList<>();
            exercises.add(sidelateral);
            exercises.add(croatinproxy);
            exercises.add(curlpress);
            exercises.add(cardioExercise3);
            exercises.add(cardioExercise5);
            exercises.add(cardioExercise1);
            exercises.add(cardioExercise2);
            exercises.add(cardioExercise6);
            exercises.add(cardioExercise4);
            exercises.add(croatinproxy);
            exercises.add(curlpress);
            exercises.add(pushupclap);
        }
        durationMinutes31 = "19";
        calories31 = 43;
        exerciseCount31 = 12;
        equipmentList31="";
        // Stretch is the only plan that uses the stretchExercise objects. It adds all fifteen once
        // each, together with backExercise2, bmpullovers and backExercise1, for 18 entries.
        if (planName.equalsIgnoreCase("Stretch")) {

            exercises = new ArrayList<>();
            exercises.add(stretchExercise9);
            exercises.add(stretchExercise11);
            exercises.add(stretchExercise14);
            exercises.add(stretchExercise15);
            exercises.add(stretchExercise3);
            exercises.add(stretchExercise12);
            exercises.add(stretchExercise6);
            exercises.add(backExercise2);
            exercises.add(stretchExercise10);
            exercises.add(stretchExercise13);
            exercises.add(stretchExercise1);
            exercises.add(stretchExercise5);
            exercises.add(stretchExercise7);
            exercises.add(stretchExercise2);
            exercises.add(bmpullovers);
            exercises.add(stretchExercise8);
            exercises.add(stretchExercise4);
            exercises.add(backExercise1);
        }
        durationMinutes32 = "12";
        calories32 = 30;
        exerciseCount32 = 18;
        equipmentList32="";
        // From Push1 on, the plans rotate Push, Pull, Legs, Cardio, so Push takes suffixes 33, 37
        // and 41, Pull 34, 38 and 42, Legs 35, 39 and 43, and Cardio 36, 40 and 44. Push1 adds
        // lateralraises, burpeevertical, theracs, cardll and pushupss twice each and weightbars
        // three times.
        if (planName.equalsIgnoreCase("Push1")) {
            exercises = new ArrayList<>();
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(rangemotionss);
            exercises.add(theracs);
            exercises.add(lateralraises);
            exercises.add(burpeevertical);
            exercises.add(weightbars);
            exercises.add(cardll);
            exercises.add(pushupss);
            exercises.add(lateralraises);
            exercises.add(burpeevertical);
            exercises.add(weightbars);
            exercises.add(rangemotionssw);
            exercises.add(theracs);
            exercises.add(hugpull);
            exercises.add(theracitsupright);
            exercises.add(cardll);
            exercises.add(pushupss);
            exercises.add(weightbars);
            exercises.add(bmpullovers);
        }
        durationMinutes33 = "27";
        calories33 = 52;
        exerciseCount33 = 20;
        equipmentList33="chair,dumbbell";
        // Pull1 has no bmpullovers and ends with theracitsw. Its 20 entries are identical, in
        // order, to Pull2's, while its summary differs from Pull2's: "20" minutes and 52 calories
        // against "25" and 60.
        if (planName.equalsIgnoreCase("Pull1")) {
            exercises = new ArrayList<>();
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(backExercise2);
            exercises.add(backExercise1);
            exercises.add(burpees3);
            exercises.add(sideplankhip);
            exercises.add(donkeykickss);
            exercises.add(pushupshigh);
            exercises.add(backExercise7);
            exercises.add(backExercise6);
            exercises.add(theracitsw);
            exercises.add(sideplankhip);
            exercises.add(donkeykickss);
            exercises.add(pushupshigh);
            exercises.add(backExercise1);
            exercises.add(backExercise5);
            exercises.add(burpees3);
            exercises.add(backExercise3);
            exercises.add(backExercise4);
            exercises.add(theracitsw);
        }
        durationMinutes34 = "20";
        calories34 = 52;
        exerciseCount34 = 20;
        equipmentList34="chair,dumbbell,bar";
        // Constructing with "legs1" matches here ignoring case, so exercises becomes these 20
        // entries, from croatinproxy to legsExercise5, and every other block is skipped. That
        // instance still holds plan 35's summary as "20", 47.0, 20.0 and "chair", alongside the
        // other 43 summaries.
        if (planName.equalsIgnoreCase("Legs1")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(abs1);
            exercises.add(weightedcrunch);
            exercises.add(weightedcrunches);
            exercises.add(legsExercise3);
            exercises.add(legsExercise2);
            exercises.add(legsExercise1);
            exercises.add(legsExercise6);
            exercises.add(abs2);
            exercises.add(atlas);
            exercises.add(caminahaciaatras);
            exercises.add(dragoncrawler);
            exercises.add(crossover);
            exercises.add(legsExercise4);
            exercises.add(legsExercise3);
            exercises.add(legsExercise2);
            exercises.add(legraise);
            exercises.add(legsExercise1);
            exercises.add(legsExercise6);
            exercises.add(legsExercise5);
        }
        durationMinutes35 = "20";
        calories35 = 47;
        exerciseCount35 = 20;
        equipmentList35="chair";
        // Cardio1, Cardio2 and Cardio3 add the identical 20-entry sequence. Only their summaries
        // separate them: "17" minutes and 50 calories, "22" and 65, and "28" and 80.
        if (planName.equalsIgnoreCase("Cardio1")) {
            exercises = new ArrayList<>();
            exercises.add(cardioExercise3);
            exercises.add(cardioExercise5);
            exercises.add(cardioExercise1);
            exercises.add(cardioExercise2);
            exercises.add(cardioExercise6);
            exercises.add(cardioExercise4);
            exercises.add(croatinproxy);
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(pushupclap);
            exercises.add(cardioExercise3);
            exercises.add(cardioExercise5);
            exercises.add(cardioExercise1);
            exercises.add(cardioExercise2);
            exercises.add(cardioExercise7);
            exercises.add(cardioExercise4);
            exercises.add(croatinproxy);
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(pushupclap);


        }
        durationMinutes36 = "17";
        calories36 = 50;
        exerciseCount36 = 20;
        equipmentList36="";
        // Push2 differs from Push1 in three positions. The third entry is rangemotionssw instead
        // of rangemotionss, the ninth is burpeeschestpush instead of pushupss, and the thirteenth
        // is cardss instead of rangemotionssw.
        if (planName.equalsIgnoreCase("Push2")) {
            exercises = new ArrayList<>();
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(rangemotionssw);
            exercises.add(theracs);
            exercises.add(lateralraises);
            exercises.add(burpeevertical);
            exercises.add(weightbars);
            exercises.add(cardll);
            exercises.add(burpeeschestpush);
            exercises.add(lateralraises);
            exercises.add(burpeevertical);
            exercises.add(weightbars);
            exercises.add(cardss);
            exercises.add(theracs);
            exercises.add(hugpull);
            exercises.add(theracitsupright);
            exercises.add(cardll);
            exercises.add(pushupss);
            exercises.add(weightbars);
            exercises.add(bmpullovers);
        }
        durationMinutes37 = "25";
        calories37 = 60;
        exerciseCount37 = 20;
        equipmentList37="chair,dumbbell";
        // The add sequence here matches Pull1 entry for entry, so a change to one Pull list is not
        // carried to the other unless it is repeated.
        if (planName.equalsIgnoreCase("Pull2")) {
            exercises = new ArrayList<>();
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(backExercise2);
            exercises.add(backExercise1);
            exercises.add(burpees3);
            exercises.add(sideplankhip);
            exercises.add(donkeykickss);
            exercises.add(pushupshigh);
            exercises.add(backExercise7);
            exercises.add(backExercise6);
            exercises.add(theracitsw);
            exercises.add(sideplankhip);
            exercises.add(donkeykickss);
            exercises.add(pushupshigh);
            exercises.add(backExercise1);
            exercises.add(backExercise5);
            exercises.add(burpees3);
            exercises.add(backExercise3);
            exercises.add(backExercise4);
            exercises.add(theracitsw);
        }
        durationMinutes38 = "25";
        calories38 = 60;
        exerciseCount38 = 20;
        equipmentList38="chair,dumbbell,bar";
        // Legs2 shares its first fifteen entries with Legs1. In the tail, legsExercise5, bmbike
        // and legsExercise7 take the places of legsExercise2, legraise and legsExercise5.
        if (planName.equalsIgnoreCase("Legs2")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(abs1);
            exercises.add(weightedcrunch);
            exercises.add(weightedcrunches);
            exercises.add(legsExercise3);
            exercises.add(legsExercise2);
            exercises.add(legsExercise1);
            exercises.add(legsExercise6);
            exercises.add(abs2);
            exercises.add(atlas);
            exercises.add(caminahaciaatras);
            exercises.add(dragoncrawler);
            exercises.add(crossover);
            exercises.add(legsExercise4);
            exercises.add(legsExercise3);
            exercises.add(legsExercise5);
            exercises.add(bmbike);
            exercises.add(legsExercise1);
            exercises.add(legsExercise6);
            exercises.add(legsExercise7);
        }
        durationMinutes39 = "22";
        calories39 = 50;
        exerciseCount39 = 20;
        equipmentList39="chair";
        // This block repeats Cardio1's list exactly and differs only in the summary values written
        // after it.
        if (planName.equalsIgnoreCase("Cardio2")) {
            exercises = new ArrayList<>();
            exercises.add(cardioExercise3);
            exercises.add(cardioExercise5);
            exercises.add(cardioExercise1);
            exercises.add(cardioExercise2);
            exercises.add(cardioExercise6);
            exercises.add(cardioExercise4);
            exercises.add(croatinproxy);
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(pushupclap);
            exercises.add(cardioExercise3);
            exercises.add(cardioExercise5);
            exercises.add(cardioExercise1);
            exercises.add(cardioExercise2);
            exercises.add(cardioExercise7);
            exercises.add(cardioExercise4);
            exercises.add(croatinproxy);
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(pushupclap);
        }
        durationMinutes40 = "22";
        calories40 = 65;
        exerciseCount40 = 20;
        equipmentList40="";
        // Push3 keeps the opening seven entries of Push2 but brings in fullbridgess, swebe,
        // buttkic2, plankpull and butkic. burpeeschestpush, weightbars and rangemotionssw each
        // appear twice.
        if (planName.equalsIgnoreCase("Push3")) {
            exercises = new ArrayList<>();
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(rangemotionssw);
            exercises.add(theracs);
            exercises.add(lateralraises);
            exercises.add(burpeevertical);
            exercises.add(weightbars);
            exercises.add(cardll);
            exercises.add(burpeeschestpush);
            exercises.add(fullbridgess);
            exercises.add(weightbars);
            exercises.add(swebe);
            exercises.add(cardss);
            exercises.add(buttkic2);
            exercises.add(plankpull);
            exercises.add(rangemotionssw);
            exercises.add(pushupss);
            exercises.add(burpeeschestpush);
            exercises.add(butkic);
            exercises.add(bmpullovers);
        }
        durationMinutes41 = "30";
        calories41 = 72;
        exerciseCount41 = 20;
        equipmentList41="chair,dumbbell";
        // Pull3 differs from Pull1 and Pull2 in two positions: the fifteenth entry is
        // backExercise3 instead of backExercise1, and the eighteenth is backExercise9 instead of
        // backExercise3.
        if (planName.equalsIgnoreCase("Pull3")) {
            exercises = new ArrayList<>();
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(backExercise2);
            exercises.add(backExercise1);
            exercises.add(burpees3);
            exercises.add(sideplankhip);
            exercises.add(donkeykickss);
            exercises.add(pushupshigh);
            exercises.add(backExercise7);
            exercises.add(backExercise6);
            exercises.add(theracitsw);
            exercises.add(sideplankhip);
            exercises.add(donkeykickss);
            exercises.add(pushupshigh);
            exercises.add(backExercise3);
            exercises.add(backExercise5);
            exercises.add(burpees3);
            exercises.add(backExercise9);
            exercises.add(backExercise4);
            exercises.add(theracitsw);
        }
        durationMinutes42 = "30";
        calories42 = 72;
        exerciseCount42 = 20;
        equipmentList42="chair,dumbbell,bar";
        // Legs3 opens with abs2 where Legs1 and Legs2 have abs1. It adds legsExercise8,
        // legsExercise10, burpees, bmcourt and bmcrunch, and it adds neither legsExercise2 nor
        // legsExercise6.
        if (planName.equalsIgnoreCase("Legs3")) {
            exercises = new ArrayList<>();
            exercises.add(croatinproxy);
            exercises.add(abs2);
            exercises.add(weightedcrunch);
            exercises.add(weightedcrunches);
            exercises.add(legsExercise3);
            exercises.add(legsExercise1);
            exercises.add(legsExercise8);
            exercises.add(atlas);
            exercises.add(legsExercise10);
            exercises.add(caminahaciaatras);
            exercises.add(dragoncrawler);
            exercises.add(crossover);
            exercises.add(legsExercise4);
            exercises.add(legsExercise3);
            exercises.add(legsExercise5);
            exercises.add(burpees);
            exercises.add(bmcourt);
            exercises.add(bmcrunch);
            exercises.add(legsExercise1);
            exercises.add(legsExercise7);
        }
        durationMinutes43 = "24";
        calories43 = 62;
        exerciseCount43 = 20;
        equipmentList43="chair";
        // Cardio3 repeats the Cardio1 sequence; its summary below carries 80 calories, the highest
        // calorie value in this constructor.
        if (planName.equalsIgnoreCase("Cardio3")) {
            exercises = new ArrayList<>();
            exercises.add(cardioExercise3);
            exercises.add(cardioExercise5);
            exercises.add(cardioExercise1);
            exercises.add(cardioExercise2);
            exercises.add(cardioExercise6);
            exercises.add(cardioExercise4);
            exercises.add(croatinproxy);
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(pushupclap);
            exercises.add(cardioExercise3);
            exercises.add(cardioExercise5);
            exercises.add(cardioExercise1);
            exercises.add(cardioExercise2);
            exercises.add(cardioExercise7);
            exercises.add(cardioExercise4);
            exercises.add(croatinproxy);
            exercises.add(curlpress);
            exercises.add(sidelateral);
            exercises.add(pushupclap);
        }
        // Plan 44's summary is the last write in the constructor. When it returns, exercises holds
        // either the one matched list or null, and all 44 summary sets are filled whatever
        // planName was.
        durationMinutes44 = "28";
        calories44 = 80;
        exerciseCount44 = 20;
        equipmentList44="";
    }
}
