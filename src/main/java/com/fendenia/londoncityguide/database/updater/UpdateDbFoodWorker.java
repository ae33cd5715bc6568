/*
 * Updates the database_food set into database_food.db and records its version in preferences.
 */
package com.fendenia.londoncityguide.database.updater;

import android.content.Context;

import b.b0.e_2;

public class UpdateDbFoodWorker extends UpdateDbWorker {

	public UpdateDbFoodWorker(Context context, e_2 inputData) {
		super(context, inputData, "database_food");
	}
}
