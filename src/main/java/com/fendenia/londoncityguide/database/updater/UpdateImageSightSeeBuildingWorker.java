/*
 * Updates the image_sight_see_building images, one of the seven sets behind the combined
 * image_sight_version.
 */
package com.fendenia.londoncityguide.database.updater;

import android.content.Context;

import b.b0.e_2;

public class UpdateImageSightSeeBuildingWorker extends UpdateImageSightWorker {

	public UpdateImageSightSeeBuildingWorker(Context context, e_2 inputData) {
		super(context, inputData, "image_sight_see_building");
	}
}
