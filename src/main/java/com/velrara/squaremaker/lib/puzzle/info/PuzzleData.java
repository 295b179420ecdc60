package com.velrara.squaremaker.lib.puzzle.info;

/**
 * The template data under the name the theme editor imports; see the core template PuzzleData.
 */
public class PuzzleData extends com.velrara.squaremaker.core.template.puzzle.PuzzleData {
}
