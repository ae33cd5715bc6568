/*
 * Updates the database_eat_sleep set into database_eat_sleep.db and records its version in
 * preferences.
 */
package com.fendenia.londoncityguide.database.updater;

import android.content.Context;

import b.b0.e_2;

public class UpdateDbEatWorker extends UpdateDbWorker {

	public UpdateDbEatWorker(Context context, e_2 inputData) {
		super(context, inputData, "database_eat_sleep");
	}
}
