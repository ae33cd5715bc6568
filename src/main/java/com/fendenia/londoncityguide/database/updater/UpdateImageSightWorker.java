/*
 * Base of the seven sight image updaters, which share one combined version key.
 */
package com.fendenia.londoncityguide.database.updater;

import android.content.Context;

import b.b0.e_2;

/**
 * One of the seven sight image sets. Each records its own version; the one that finds all seven
 * at that version also records image_sight_version.
 */
public abstract class UpdateImageSightWorker extends UpdateImageWorker {

	private static final String[] SIGHT_IMAGE_SETS = {"image_sight_buy", "image_sight_fun",
			"image_sight_see_building", "image_sight_see_entertainment", "image_sight_see_monument",
			"image_sight_see_other", "image_sight_see_outdoors"};

	public UpdateImageSightWorker(Context context, e_2 inputData, String set) {
		super(context, inputData, set);
	}

	@Override
	protected void record(long version) {
		// The class lock makes each write-then-check step atomic across the seven workers. Without
		// it, two workers finishing together could each miss the other's write, and neither would
		// record image_sight_version.
		synchronized (UpdateImageSightWorker.class) {
			super.record(version);
			for (String sightImageSet : SIGHT_IMAGE_SETS) {
				// For example, with six sets at 5 and one still at 4 this returns here; the last
				// worker to record 5 writes the combined key.
				if (controller.preferences.getLong(sightImageSet + "_version", 0L) != version) {
					return;
				}
			}
			controller.preferences.edit().putLong("image_sight_version", version).commit();
		}
	}
}
