package com.yc.gloryfitpro.entity.sport;

/**
 * Posted on EventBus when a phone workout (map screens and the screen without a map) has been
 * finished and is being saved, so screens showing workout totals can reload them.
 */
public class ExerciseFinish {
}
