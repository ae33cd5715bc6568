/*
 * Updates the image_eat_sleep set into its own folder and records its version in preferences.
 */
package com.fendenia.londoncityguide.database.updater;

import android.content.Context;

import b.b0.e_2;

public class UpdateImageEatWorker extends UpdateImageWorker {

	public UpdateImageEatWorker(Context context, e_2 inputData) {
		super(context, inputData, "image_eat_sleep");
	}
}
