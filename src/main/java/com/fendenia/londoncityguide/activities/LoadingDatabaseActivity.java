/*
 * Brings the locally stored guide data and images up to the versions passed in through
 * createIntent. onCreate reads two maps from the intent extras: per-category flags that choose
 * which update requests to build, and the actual version numbers those requests receive as their
 * "VERSION" input. When hasVersionMismatch finds any stored version that differs, onCreate
 * enqueues the requests in two named batches, posts an ongoing notification and observes the work,
 * so each row of the screen switches from a progress bar to a done or error icon. Each callback
 * compares the stored versions again, and a full match leads to showSuccessState, which opens
 * MainActivity and finishes, while showErrorState offers a restart instead.
 */
package com.fendenia.londoncityguide.activities;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.room.RoomSQLiteQuery;

import b.b0.c_2;
import b.b0.e_2;
import b.b0.f_2;
import b.b0.j_2;
import b.b0.n;
import b.b0.o;
import b.b0.p;
import b.b0.r.i_2;
import b.i.d.h_2;

import com.fendenia.londoncityguide.App;
import com.fendenia.londoncityguide.R;
import com.fendenia.londoncityguide.database.updater.UpdateDbEatWorker;
import com.fendenia.londoncityguide.database.updater.UpdateDbFoodWorker;
import com.fendenia.londoncityguide.database.updater.UpdateDbGuidebookWorker;
import com.fendenia.londoncityguide.database.updater.UpdateDbSightWorker;
import com.fendenia.londoncityguide.database.updater.UpdateImageEatWorker;
import com.fendenia.londoncityguide.database.updater.UpdateImageFoodWorker;
import com.fendenia.londoncityguide.database.updater.UpdateImageGuidebookWorker;
import com.fendenia.londoncityguide.database.updater.UpdateImageSightBuyWorker;
import com.fendenia.londoncityguide.database.updater.UpdateImageSightFunWorker;
import com.fendenia.londoncityguide.database.updater.UpdateImageSightSeeBuildingWorker;
import com.fendenia.londoncityguide.database.updater.UpdateImageSightSeeEntertainmentWorker;
import com.fendenia.londoncityguide.database.updater.UpdateImageSightSeeMonumentWorker;
import com.fendenia.londoncityguide.database.updater.UpdateImageSightSeeOtherWorker;
import com.fendenia.londoncityguide.database.updater.UpdateImageSightSeeOutdoorsWorkers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Each row on the screen is a pair of a ProgressBar and an ImageView. updateResultStatus toggles
 * one pair, and the two lookup methods map a work string to its pair.
 */
public class LoadingDatabaseActivity extends BaseActivity {

	/**
	 * Extra keys shared by createIntent and onCreate. Changing only one side makes getSerializable
	 * return null.
	 */
	private static final String BUNDLE_UPDATE_STATUSES = "BUNDLE_UPDATE_STATUSES";
	private static final String BUNDLE_ACTUAL_VERSIONS = "BUNDLE_ACTUAL_VERSIONS";

	/**
	 * Keys into the updateStatuses map. onCreate unboxes each looked-up value directly, so every
	 * key must map to a Boolean or a NullPointerException is thrown.
	 */
	private static final String UPDATE_STATUS_DB_EAT = "UPDATE_STATUS_DB_EAT";
	private static final String UPDATE_STATUS_DB_FOOD = "UPDATE_STATUS_DB_FOOD";
	private static final String UPDATE_STATUS_DB_GUIDEBOOK = "UPDATE_STATUS_DB_GUIDEBOOK";
	private static final String UPDATE_STATUS_DB_SIGHT = "UPDATE_STATUS_DB_SIGHT";
	private static final String UPDATE_STATUS_IMAGE_EAT = "UPDATE_STATUS_IMAGE_EAT";
	private static final String UPDATE_STATUS_IMAGE_FOOD = "UPDATE_STATUS_IMAGE_FOOD";
	private static final String UPDATE_STATUS_IMAGE_GUIDEBOOK = "UPDATE_STATUS_IMAGE_GUIDEBOOK";
	private static final String UPDATE_STATUS_IMAGE_SIGHT = "UPDATE_STATUS_IMAGE_SIGHT";

	/**
	 * Each value equals the fully qualified name of the worker class it is paired with. The string
	 * is added to that worker's request, passed to o.b().c for observing, and matched by
	 * getProgressBarForTag and getResultImageForTag.
	 */
	private static final String DATABASE_EAT = "com.fendenia.londoncityguide.database.updater.UpdateDbEatWorker";
	private static final String DATABASE_FOOD = "com.fendenia.londoncityguide.database.updater.UpdateDbFoodWorker";
	private static final String DATABASE_GUIDEBOOK = "com.fendenia.londoncityguide.database.updater.UpdateDbGuidebookWorker";
	private static final String DATABASE_SIGHT = "com.fendenia.londoncityguide.database.updater.UpdateDbSightWorker";
	private static final String IMAGE_EAT = "com.fendenia.londoncityguide.database.updater.UpdateImageEatWorker";
	private static final String IMAGE_FOOD = "com.fendenia.londoncityguide.database.updater.UpdateImageFoodWorker";
	private static final String IMAGE_GUIDEBOOK = "com.fendenia.londoncityguide.database.updater.UpdateImageGuidebookWorker";
	/**
	 * The seven sight image strings are only added to requests. No lookup accepts them, so the
	 * sight image row is driven through the batch name instead.
	 */
	private static final String IMAGE_SIGHT_BUY = "com.fendenia.londoncityguide.database.updater.UpdateImageSightBuyWorker";
	private static final String IMAGE_SIGHT_FUN = "com.fendenia.londoncityguide.database.updater.UpdateImageSightFunWorker";
	private static final String IMAGE_SIGHT_SEE_BUILDING = "com.fendenia.londoncityguide.database.updater.UpdateImageSightSeeBuildingWorker";
	private static final String IMAGE_SIGHT_SEE_ENTERTAINMENT = "com.fendenia.londoncityguide.database.updater.UpdateImageSightSeeEntertainmentWorker";
	private static final String IMAGE_SIGHT_SEE_MONUMENT = "com.fendenia.londoncityguide.database.updater.UpdateImageSightSeeMonumentWorker";
	private static final String IMAGE_SIGHT_SEE_OTHER = "com.fendenia.londoncityguide.database.updater.UpdateImageSightSeeOtherWorker";
	private static final String IMAGE_SIGHT_SEE_OUTDOORS = "com.fendenia.londoncityguide.database.updater.UpdateImageSightSeeOutdoorsWorkers";

	/**
	 * Batch names for the two enqueue calls. The sight batch name is also bound into the workname
	 * query and serves as the lookup key for the sight image row.
	 */
	private static final String TAG_UPDATE_TASK_IMAGE_SIGHT_REQUESTS = "TAG_UPDATE_TASK_IMAGE_SIGHT_REQUESTS";
	private static final String TAG_UPDATE_TASK_OTHER_REQUESTS = "TAG_UPDATE_TASK_OTHER_REQUESTS";

	private static final String CHANNEL_ID_NOTIFICATION = "CHANNEL_ID_NOTIFICATION";
	/**
	 * Shared by notify in onCreate and by cancel in both end states.
	 */
	private static final int NOTIFICATION_LOADING_DATABASE_ID = 20202;

	/**
	 * Row states understood by updateResultStatus. Any other byte leaves the row unchanged.
	 */
	private static final byte RESULT_STATUS_ERROR = -1;
	private static final byte RESULT_STATUS_UNKNOWN = 0;
	private static final byte RESULT_STATUS_SUCCESS = 1;

	/**
	 * Filled only when the intent carries extras. hasVersionMismatch and isImageSightVersionActual
	 * unbox its entries, so every key they read must be present.
	 */
	public HashMap<String, Long> actualVersions;

	public TextView mainMsgView;

	public ImageView resultEatDb;
	public ImageView resultFoodDb;
	public ImageView resultGuidebookDb;
	public ImageView resultSightDb;
	public ImageView resultEatImage;
	public ImageView resultFoodImage;
	public ImageView resultGuidebookImage;
	public ImageView resultSightImage;
	/**
	 * The overall row, set only by onCreate's mismatch branch, showSuccessState and
	 * showErrorState.
	 */
	public ImageView resultOther;

	public ProgressBar progressEatDb;
	public ProgressBar progressFoodDb;
	public ProgressBar progressGuidebookDb;
	public ProgressBar progressSightDb;
	public ProgressBar progressEatImage;
	public ProgressBar progressFoodImage;
	public ProgressBar progressGuidebookImage;
	public ProgressBar progressSightImage;
	public ProgressBar progressOther;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading_database);

		// Null when the activity was started without extras, for example not through createIntent.
		// That case goes straight to the error state.
		Bundle bundle = getIntent().getExtras();

		mainMsgView = findViewById(R.id.text_view_main_msg);
		resultEatDb = findViewById(R.id.image_view_result_eat_db);
		resultFoodDb = findViewById(R.id.image_view_result_food_db);
		resultGuidebookDb = findViewById(R.id.image_view_result_guidebook_db);
		resultSightDb = findViewById(R.id.image_view_result_sight_db);
		resultEatImage = findViewById(R.id.image_view_result_eat_image);
		resultFoodImage = findViewById(R.id.image_view_result_food_image);
		resultGuidebookImage = findViewById(R.id.image_view_result_guidebook_image);
		resultSightImage = findViewById(R.id.image_view_result_sight_image);
		resultOther = findViewById(R.id.image_view_result_other);

		progressEatDb = findViewById(R.id.progress_bar_eat_db);
		progressFoodDb = findViewById(R.id.progress_bar_food_db);
		progressGuidebookDb = findViewById(R.id.progress_bar_guidebook_db);
		progressSightDb = findViewById(R.id.progress_bar_sight_db);
		progressEatImage = findViewById(R.id.progress_bar_eat_image);
		progressFoodImage = findViewById(R.id.progress_bar_food_image);
		progressGuidebookImage = findViewById(R.id.progress_bar_guidebook_image);
		progressSightImage = findViewById(R.id.progress_bar_sight_image);
		progressOther = findViewById(R.id.progress_bar_other);

		// showErrorState does not finish the activity, so the network check at the end of onCreate
		// still runs after it.
		if (bundle == null) {
			showErrorState();
		} else {
			//noinspection unchecked
			HashMap<String, Boolean> updateStatuses = (HashMap<String, Boolean>) bundle.getSerializable(BUNDLE_UPDATE_STATUSES);
			//noinspection unchecked
			actualVersions = (HashMap<String, Long>) bundle.getSerializable(BUNDLE_ACTUAL_VERSIONS);

			// One policy value and one network value are reused by every request and by both
			// enqueue calls.
			f_2 existingWorkPolicy = f_2.KEEP;

			b.b0.i_2 networkType = b.b0.i_2.CONNECTED;

			// When every stored version is current, nothing is scheduled and showSuccessState
			// opens MainActivity at once.
			if (hasVersionMismatch()) {
				mainMsgView.setText(getResources().getString(R.string.activity_loading_database_text_view_loading_msg));
				// Puts the overall row into its pending state while work runs.
				updateResultStatus(progressOther, resultOther, RESULT_STATUS_UNKNOWN);
				// Collects the non-sight requests. It can end up empty when only sight images are
				// flagged, and it is still passed to the enqueue call.
				ArrayList<j_2> workRequests = new ArrayList<>();

				// A true flag schedules this category. A false flag marks the row done at once,
				// without scheduling any work.
				if (updateStatuses.get(UPDATE_STATUS_DB_EAT)) {
					HashMap<String, Object> inputValues = new HashMap<>();
					// Each request carries a single "VERSION" entry taken from actualVersions. The
					// eat category reads the database_eat_sleep_version key.
					inputValues.put("VERSION", actualVersions.get("database_eat_sleep_version").longValue());
					e_2 inputData = new e_2(inputValues);
					e_2.g(inputData);

					// A fresh constraints object is built for each request, with the shared
					// networkType placed in builder field c.
					c_2.a_2 cBuilder = new c_2.a_2();
					cBuilder.c = networkType;
					c_2 constraints = new c_2(cBuilder);

					// The request is built from the worker class. The DATABASE_EAT string goes
					// into d, the input data into c.e and the constraints into c.j, and then a()
					// builds the request.
					p.a_2 wBuilder = new j_2.a_2(UpdateDbEatWorker.class);
					wBuilder.d.add(DATABASE_EAT);
					wBuilder.c.e = inputData;
					wBuilder.c.j = constraints;
					j_2 request = (j_2) wBuilder.a();
					workRequests.add(request);
				} else {
					// The false branch uses the same string the request would have carried, so the
					// lookups return this category's row.
					ProgressBar progressBar = getProgressBarForTag(DATABASE_EAT);
					ImageView imageView = getResultImageForTag(DATABASE_EAT);
					updateResultStatus(progressBar, imageView, RESULT_STATUS_SUCCESS);
				}

				// Same steps as the eat block, reading database_food_version and using
				// DATABASE_FOOD.
				if (updateStatuses.get(UPDATE_STATUS_DB_FOOD)) {
					HashMap<String, Object> inputValues = new HashMap<>();
					inputValues.put("VERSION", actualVersions.get("database_food_version").longValue());
					e_2 inputData = new e_2(inputValues);
					e_2.g(inputData);

					c_2.a_2 cBuilder = new c_2.a_2();
					cBuilder.c = networkType;
					c_2 constraints = new c_2(cBuilder);

					p.a_2 wBuilder = new j_2.a_2(UpdateDbFoodWorker.class);
					wBuilder.d.add(DATABASE_FOOD);
					wBuilder.c.e = inputData;
					wBuilder.c.j = constraints;
					j_2 request = (j_2) wBuilder.a();
					workRequests.add(request);
				} else {
					ProgressBar progressBar = getProgressBarForTag(DATABASE_FOOD);
					ImageView imageView = getResultImageForTag(DATABASE_FOOD);
					updateResultStatus(progressBar, imageView, RESULT_STATUS_SUCCESS);
				}

				// Same steps as the eat block, reading database_guidebook_version and using
				// DATABASE_GUIDEBOOK.
				if (updateStatuses.get(UPDATE_STATUS_DB_GUIDEBOOK)) {
					HashMap<String, Object> inputValues = new HashMap<>();
					inputValues.put("VERSION", actualVersions.get("database_guidebook_version").longValue());
					e_2 inputData = new e_2(inputValues);
					e_2.g(inputData);

					c_2.a_2 cBuilder = new c_2.a_2();
					cBuilder.c = networkType;
					c_2 constraints = new c_2(cBuilder);

					p.a_2 wBuilder = new j_2.a_2(UpdateDbGuidebookWorker.class);
					wBuilder.d.add(DATABASE_GUIDEBOOK);
					wBuilder.c.e = inputData;
					wBuilder.c.j = constraints;
					j_2 request = (j_2) wBuilder.a();
					workRequests.add(request);
				} else {
					ProgressBar progressBar = getProgressBarForTag(DATABASE_GUIDEBOOK);
					ImageView imageView = getResultImageForTag(DATABASE_GUIDEBOOK);
					updateResultStatus(progressBar, imageView, RESULT_STATUS_SUCCESS);
				}

				// Same steps as the eat block, reading database_sight_version and using
				// DATABASE_SIGHT.
				if (updateStatuses.get(UPDATE_STATUS_DB_SIGHT)) {
					HashMap<String, Object> inputValues = new HashMap<>();
					inputValues.put("VERSION", actualVersions.get("database_sight_version").longValue());
					e_2 inputData = new e_2(inputValues);
					e_2.g(inputData);

					c_2.a_2 cBuilder = new c_2.a_2();
					cBuilder.c = networkType;
					c_2 constraints = new c_2(cBuilder);

					p.a_2 wBuilder = new j_2.a_2(UpdateDbSightWorker.class);
					wBuilder.d.add(DATABASE_SIGHT);
					wBuilder.c.e = inputData;
					wBuilder.c.j = constraints;
					j_2 request = (j_2) wBuilder.a();
					workRequests.add(request);
				} else {
					ProgressBar progressBar = getProgressBarForTag(DATABASE_SIGHT);
					ImageView imageView = getResultImageForTag(DATABASE_SIGHT);
					updateResultStatus(progressBar, imageView, RESULT_STATUS_SUCCESS);
				}

				// Same steps as the eat block. The image category also uses an eat_sleep key,
				// image_eat_sleep_version.
				if (updateStatuses.get(UPDATE_STATUS_IMAGE_EAT)) {
					HashMap<String, Object> inputValues = new HashMap<>();
					inputValues.put("VERSION", actualVersions.get("image_eat_sleep_version").longValue());
					e_2 inputData = new e_2(inputValues);
					e_2.g(inputData);

					c_2.a_2 cBuilder = new c_2.a_2();
					cBuilder.c = networkType;
					c_2 constraints = new c_2(cBuilder);

					p.a_2 wBuilder = new j_2.a_2(UpdateImageEatWorker.class);
					wBuilder.d.add(IMAGE_EAT);
					wBuilder.c.e = inputData;
					wBuilder.c.j = constraints;
					j_2 request = (j_2) wBuilder.a();
					workRequests.add(request);
				} else {
					ProgressBar progressBar = getProgressBarForTag(IMAGE_EAT);
					ImageView imageView = getResultImageForTag(IMAGE_EAT);
					updateResultStatus(progressBar, imageView, RESULT_STATUS_SUCCESS);
				}

				// Same steps as the eat block, reading image_food_version and using IMAGE_FOOD.
				if (updateStatuses.get(UPDATE_STATUS_IMAGE_FOOD)) {
					HashMap<String, Object> inputValues = new HashMap<>();
					inputValues.put("VERSION", actualVersions.get("image_food_version").longValue());
					e_2 inputData = new e_2(inputValues);
					e_2.g(inputData);

					c_2.a_2 cBuilder = new c_2.a_2();
					cBuilder.c = networkType;
					c_2 constraints = new c_2(cBuilder);

					p.a_2 wBuilder = new j_2.a_2(UpdateImageFoodWorker.class);
					wBuilder.d.add(IMAGE_FOOD);
					wBuilder.c.e = inputData;
					wBuilder.c.j = constraints;
					j_2 request = (j_2) wBuilder.a();
					workRequests.add(request);
				} else {
					ProgressBar progressBar = getProgressBarForTag(IMAGE_FOOD);
					ImageView imageView = getResultImageForTag(IMAGE_FOOD);
					updateResultStatus(progressBar, imageView, RESULT_STATUS_SUCCESS);
				}

				// Same steps as the eat block, reading image_guidebook_version and using
				// IMAGE_GUIDEBOOK.
				if (updateStatuses.get(UPDATE_STATUS_IMAGE_GUIDEBOOK)) {
					HashMap<String, Object> inputValues = new HashMap<>();
					inputValues.put("VERSION", actualVersions.get("image_guidebook_version").longValue());
					e_2 inputData = new e_2(inputValues);
					e_2.g(inputData);

					c_2.a_2 cBuilder = new c_2.a_2();
					cBuilder.c = networkType;
					c_2 constraints = new c_2(cBuilder);

					p.a_2 wBuilder = new j_2.a_2(UpdateImageGuidebookWorker.class);
					wBuilder.d.add(IMAGE_GUIDEBOOK);
					wBuilder.c.e = inputData;
					wBuilder.c.j = constraints;
					j_2 request = (j_2) wBuilder.a();
					workRequests.add(request);
				} else {
					ProgressBar progressBar = getProgressBarForTag(IMAGE_GUIDEBOOK);
					ImageView imageView = getResultImageForTag(IMAGE_GUIDEBOOK);
					updateResultStatus(progressBar, imageView, RESULT_STATUS_SUCCESS);
				}

				// Stays null when the sight flag is false, which sends control to the single
				// enqueue call below.
				ArrayList<j_2> imageSightRequests = null;
				if (updateStatuses.get(UPDATE_STATUS_IMAGE_SIGHT)) {
					// Read once. All seven sight requests receive this same value, each in its own
					// map and data object.
					long sightImageActualVersion = actualVersions.get("image_sight_version").longValue();
					imageSightRequests = new ArrayList<>();

					HashMap<String, Object> inputValues = new HashMap<>();
					inputValues.put("VERSION", sightImageActualVersion);
					e_2 inputData = new e_2(inputValues);
					e_2.g(inputData);
					c_2.a_2 cBuilder = new c_2.a_2();
					cBuilder.c = networkType;
					c_2 constraints = new c_2(cBuilder);

					p.a_2 wBuilder = new j_2.a_2(UpdateImageSightBuyWorker.class);
					wBuilder.d.add(IMAGE_SIGHT_BUY);
					wBuilder.c.e = inputData;
					wBuilder.c.j = constraints;
					j_2 request = (j_2) wBuilder.a();
					imageSightRequests.add(request);

					// Each following block repeats these steps with a new map, data and
					// constraints object, and differs only in the worker class and string.
					inputValues = new HashMap<>();
					inputValues.put("VERSION", sightImageActualVersion);
					inputData = new e_2(inputValues);
					e_2.g(inputData);
					cBuilder = new c_2.a_2();
					cBuilder.c = networkType;
					constraints = new c_2(cBuilder);

					wBuilder = new j_2.a_2(UpdateImageSightFunWorker.class);
					wBuilder.d.add(IMAGE_SIGHT_FUN);
					wBuilder.c.e = inputData;
					wBuilder.c.j = constraints;
					request = (j_2) wBuilder.a();
					imageSightRequests.add(request);

					inputValues = new HashMap<>();
					inputValues.put("VERSION", sightImageActualVersion);
					inputData = new e_2(inputValues);
					e_2.g(inputData);
					cBuilder = new c_2.a_2();
					cBuilder.c = networkType;
					constraints = new c_2(cBuilder);

					wBuilder = new j_2.a_2(UpdateImageSightSeeBuildingWorker.class);
					wBuilder.d.add(IMAGE_SIGHT_SEE_BUILDING);
					wBuilder.c.e = inputData;
					wBuilder.c.j = constraints;
					request = (j_2) wBuilder.a();
					imageSightRequests.add(request);

					inputValues = new HashMap<>();
					inputValues.put("VERSION", sightImageActualVersion);
					inputData = new e_2(inputValues);
					e_2.g(inputData);
					cBuilder = new c_2.a_2();
					cBuilder.c = networkType;
					constraints = new c_2(cBuilder);

					wBuilder = new j_2.a_2(UpdateImageSightSeeEntertainmentWorker.class);
					wBuilder.d.add(IMAGE_SIGHT_SEE_ENTERTAINMENT);
					wBuilder.c.e = inputData;
					wBuilder.c.j = constraints;
					request = (j_2) wBuilder.a();
					imageSightRequests.add(request);

					inputValues = new HashMap<>();
					inputValues.put("VERSION", sightImageActualVersion);
					inputData = new e_2(inputValues);
					e_2.g(inputData);
					cBuilder = new c_2.a_2();
					cBuilder.c = networkType;
					constraints = new c_2(cBuilder);

					wBuilder = new j_2.a_2(UpdateImageSightSeeMonumentWorker.class);
					wBuilder.d.add(IMAGE_SIGHT_SEE_MONUMENT);
					wBuilder.c.e = inputData;
					wBuilder.c.j = constraints;
					request = (j_2) wBuilder.a();
					imageSightRequests.add(request);

					inputValues = new HashMap<>();
					inputValues.put("VERSION", sightImageActualVersion);
					inputData = new e_2(inputValues);
					e_2.g(inputData);
					cBuilder = new c_2.a_2();
					cBuilder.c = networkType;
					constraints = new c_2(cBuilder);

					wBuilder = new j_2.a_2(UpdateImageSightSeeOtherWorker.class);
					wBuilder.d.add(IMAGE_SIGHT_SEE_OTHER);
					wBuilder.c.e = inputData;
					wBuilder.c.j = constraints;
					request = (j_2) wBuilder.a();
					imageSightRequests.add(request);

					inputValues = new HashMap<>();
					inputValues.put("VERSION", sightImageActualVersion);
					inputData = new e_2(inputValues);
					e_2.g(inputData);
					cBuilder = new c_2.a_2();
					cBuilder.c = networkType;
					constraints = new c_2(cBuilder);

					wBuilder = new j_2.a_2(UpdateImageSightSeeOutdoorsWorkers.class);
					wBuilder.d.add(IMAGE_SIGHT_SEE_OUTDOORS);
					wBuilder.c.e = inputData;
					wBuilder.c.j = constraints;
					request = (j_2) wBuilder.a();
					imageSightRequests.add(request);
				} else {
					// The sight image row is looked up by the batch name, not by any of the seven
					// sight strings.
					ProgressBar progressBar = getProgressBarForTag(TAG_UPDATE_TASK_IMAGE_SIGHT_REQUESTS);
					ImageView imageView = getResultImageForTag(TAG_UPDATE_TASK_IMAGE_SIGHT_REQUESTS);
					updateResultStatus(progressBar, imageView, RESULT_STATUS_SUCCESS);
				}

				// Example: a false sight flag leaves the list null, so only workRequests is
				// enqueued, under the other batch name. A true flag gives seven requests, which
				// are enqueued under their own batch name before workRequests is enqueued
				// separately under the other name.
				if (imageSightRequests == null || imageSightRequests.size() == 0) {
					o.b().a(
							TAG_UPDATE_TASK_OTHER_REQUESTS,
							existingWorkPolicy,
							workRequests
					);
				} else {
					o.b().a(
							TAG_UPDATE_TASK_IMAGE_SIGHT_REQUESTS,
							existingWorkPolicy,
							imageSightRequests
					);

					o.b().a(
							TAG_UPDATE_TASK_OTHER_REQUESTS,
							existingWorkPolicy,
							workRequests
					);
				}

				// The notification is built on the application context with
				// CHANNEL_ID_NOTIFICATION and posted below under NOTIFICATION_LOADING_DATABASE_ID.
				h_2 builder = new h_2(getApplicationContext(), CHANNEL_ID_NOTIFICATION);
				builder.v.icon = R.drawable.ic_update;
				builder.d = h_2.b(getResources().getString(R.string.notification_update_db_title));
				builder.e = h_2.b(getResources().getString(R.string.notification_update_db_msg));
				builder.j = 100;
				builder.k_2 = 0;
				builder.l = true;
				// Sets the platform's FLAG_ONGOING_EVENT bit through c.
				builder.c(Notification.FLAG_ONGOING_EVENT, true);
				builder.t = 10 * 60 * 1000;
				Notification notification = builder.a();
				// requireNonNull turns a missing NotificationManager into a NullPointerException
				// rather than silently skipping the post. The same id is cancelled in
				// showSuccessState and showErrorState.
				Objects.requireNonNull((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
						.notify(NOTIFICATION_LOADING_DATABASE_ID, notification);

				// Observe the work infos of the unique image sight work chain
				i_2 workManager = (i_2) o.b();
				// workSpecDao comes from workManager.c.r(). Its field a.b_4 is used below,
				// together with the query, to build the LiveData of raw rows.
				b.b0.r.p.p workSpecDao = workManager.c.r();
				// The query matches work rows by the name they were enqueued under, not by tag.
				// Only the sight image batch enqueued above shows up here. When no sight images
				// were scheduled the result is empty, which onImageSightWorkInfosChanged ignores.
				RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, state, output FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)",
						1);
				// Binds the sight batch name to the single placeholder. The argument count 1 given
				// to acquire must match the one ? in the SQL.
				query.bindString(1, TAG_UPDATE_TASK_IMAGE_SIGHT_REQUESTS);
				// The rows selected by the query become a LiveData, read from field b_4 of the
				// b.b0.r.p.o instance.
				LiveData<List<b.b0.r.p.j_2.c_2>> workInfoPojos = new b.b0.r.p.o(workSpecDao, workSpecDao.a.b_4, query).b_4;
				// workInfoMapper converts each raw row list into a list of n. imageSightWorkInfos
				// receives those lists through a b.b0.r.q.f_2 that holds the mapper, taskExecutor
				// and lock.
				Function<List<b.b0.r.p.j_2.c_2>, List<n>> workInfoMapper = b.b0.r.p.j_2.q;
				b.b0.r.q.m.a_2 taskExecutor = workManager.d;
				Object lock = new Object();
				MediatorLiveData<List<n>> imageSightWorkInfos = new MediatorLiveData<>();
				imageSightWorkInfos.addSource(workInfoPojos, new b.b0.r.q.f_2<>(taskExecutor, lock, workInfoMapper, imageSightWorkInfos));
				// The mediator is wrapped with workManager.j before it is observed, and this
				// activity is passed to observe.
				b.b0.r.j_2 liveDataTracker = workManager.j;
				new b.b0.r.j_2.a_2<>(liveDataTracker, imageSightWorkInfos)
						.observe(this, workInfos -> onImageSightWorkInfosChanged(workInfos));

				// One observer per non-sight string, including categories whose flag was false.
				// Every callback runs onWorkerInfosChanged, and any single callback can end the
				// screen.
				o.b().c(DATABASE_EAT).observe(this, workInfos -> onWorkerInfosChanged(workInfos));
				o.b().c(DATABASE_FOOD).observe(this, workInfos -> onWorkerInfosChanged(workInfos));
				o.b().c(DATABASE_GUIDEBOOK).observe(this, workInfos -> onWorkerInfosChanged(workInfos));
				o.b().c(DATABASE_SIGHT).observe(this, workInfos -> onWorkerInfosChanged(workInfos));
				o.b().c(IMAGE_EAT).observe(this, workInfos -> onWorkerInfosChanged(workInfos));
				o.b().c(IMAGE_FOOD).observe(this, workInfos -> onWorkerInfosChanged(workInfos));
				o.b().c(IMAGE_GUIDEBOOK).observe(this, workInfos -> onWorkerInfosChanged(workInfos));
			} else {
				showSuccessState();
			}
		}

		// Runs after either branch unless the success state has already finished this screen. When
		// work was scheduled it is already enqueued before this screen is replaced by
		// NoInternetActivity.
		if (!isFinishing() && !isNetworkAvailable()) {
			openActivity(this, NoInternetActivity.class);
			finish();
		}
	}

	/**
	 * A null or empty list means no sight image work is visible under the batch name, so nothing
	 * changes. A failed or cancelled sight image work marks the row failed and shows the error
	 * state.
	 */
	private void onImageSightWorkInfosChanged(List<n> workInfos) {
		if (workInfos == null || workInfos.isEmpty()) {
			return;
		}
		// The first failed or cancelled entry decides the outcome, and later entries are not
		// examined.
		for (n workInfo : workInfos) {
			if (workInfo.state == n.State.FAILED || workInfo.state == n.State.CANCELLED) {
				updateResultStatus(getProgressBarForTag(TAG_UPDATE_TASK_IMAGE_SIGHT_REQUESTS),
						getResultImageForTag(TAG_UPDATE_TASK_IMAGE_SIGHT_REQUESTS), RESULT_STATUS_ERROR);
				showErrorState();
				return;
			}
		}
		// The row is marked done only once the stored image sight version equals the actual one.
		if (isImageSightVersionActual()) {
			updateResultStatus(getProgressBarForTag(TAG_UPDATE_TASK_IMAGE_SIGHT_REQUESTS),
					getResultImageForTag(TAG_UPDATE_TASK_IMAGE_SIGHT_REQUESTS), RESULT_STATUS_SUCCESS);
		}
		// Success does not wait for the other observers. It only requires every stored version to
		// match.
		if (!hasVersionMismatch()) {
			showSuccessState();
		}
	}

	/**
	 * A null list is treated as a failure of the whole screen. An empty list is not, and falls
	 * through to the version check. Each row of a finished work is marked done or failed, and a
	 * failed or cancelled work shows the error state.
	 */
	private void onWorkerInfosChanged(List<n> workInfos) {
		if (workInfos == null) {
			showErrorState();
			return;
		}
		// Entries that are neither succeeded, failed nor cancelled change nothing. Only finished
		// entries update rows.
		for (n workInfo : workInfos) {
			boolean failed = workInfo.state == n.State.FAILED || workInfo.state == n.State.CANCELLED;
			if (workInfo.state == n.State.SUCCEEDED || failed) {
				// Every string on a finished entry is looked up. A string outside the eight known
				// ones gives null views, and updateResultStatus then shows the error state.
				for (String tag : workInfo.tags) {
					updateResultStatus(getProgressBarForTag(tag), getResultImageForTag(tag),
							failed ? RESULT_STATUS_ERROR : RESULT_STATUS_SUCCESS);
				}
			}
			// showErrorState can run once for each failed entry in the same list.
			if (failed) {
				showErrorState();
			}
		}
		// The version check runs even after this call has shown the error state, so matching
		// versions still lead to showSuccessState.
		if (!hasVersionMismatch()) {
			showSuccessState();
		}
	}

	/**
	 * Maps a work string to its row's icon. The eight accepted strings are the seven non-sight
	 * request strings plus the sight batch name, and anything else gives null.
	 */
	public final ImageView getResultImageForTag(String tag) {
		switch (tag) {
			case DATABASE_EAT:
				return resultEatDb;
			case DATABASE_FOOD:
				return resultFoodDb;
			case DATABASE_GUIDEBOOK:
				return resultGuidebookDb;
			case DATABASE_SIGHT:
				return resultSightDb;
			case IMAGE_EAT:
				return resultEatImage;
			case IMAGE_FOOD:
				return resultFoodImage;
			case IMAGE_GUIDEBOOK:
				return resultGuidebookImage;
			case TAG_UPDATE_TASK_IMAGE_SIGHT_REQUESTS:
				return resultSightImage;
			default:
				return null;
		}
	}

	/**
	 * Same mapping as getResultImageForTag, but returns the ProgressBar. Both switches must list
	 * the same strings, or updateResultStatus receives one null view.
	 */
	public final ProgressBar getProgressBarForTag(String tag) {
		switch (tag) {
			case DATABASE_EAT:
				return progressEatDb;
			case DATABASE_FOOD:
				return progressFoodDb;
			case DATABASE_GUIDEBOOK:
				return progressGuidebookDb;
			case DATABASE_SIGHT:
				return progressSightDb;
			case IMAGE_EAT:
				return progressEatImage;
			case IMAGE_FOOD:
				return progressFoodImage;
			case IMAGE_GUIDEBOOK:
				return progressGuidebookImage;
			case TAG_UPDATE_TASK_IMAGE_SIGHT_REQUESTS:
				return progressSightImage;
			default:
				return null;
		}
	}

	/**
	 * A null view in either argument switches the whole screen to the error state instead of
	 * updating a row.
	 */
	public final void updateResultStatus(ProgressBar progressBar, ImageView imageView, byte status) {
		if (progressBar == null || imageView == null) {
			showErrorState();
			return;
		}

		switch (status) {
			case RESULT_STATUS_ERROR:
				progressBar.setVisibility(View.INVISIBLE);
				imageView.setImageResource(R.drawable.ic_error);
				imageView.setVisibility(View.VISIBLE);
				break;

			// Error and success differ only in the icon drawable.
			case RESULT_STATUS_SUCCESS:
				progressBar.setVisibility(View.INVISIBLE);
				imageView.setImageResource(R.drawable.ic_done);
				imageView.setVisibility(View.VISIBLE);
				break;

			// Pending state: the progress bar is visible and the icon is hidden.
			case RESULT_STATUS_UNKNOWN:
				progressBar.setVisibility(View.VISIBLE);
				imageView.setVisibility(View.INVISIBLE);
				break;

			default:
				break;
		}
	}

	/**
	 * Calls finish(), so isFinishing becomes true and the network check at the end of onCreate is
	 * skipped when this runs from onCreate.
	 */
	public final void showSuccessState() {
		mainMsgView.setText(getResources().getString(R.string.activity_loading_database_text_view_starting_msg));
		updateResultStatus(progressOther, resultOther, RESULT_STATUS_SUCCESS);
		Objects.requireNonNull((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_LOADING_DATABASE_ID);
		openActivity(this, MainActivity.class);
		finish();
	}

	/**
	 * Does not finish the activity. The screen stays open and shows a snackbar with a restart
	 * action.
	 */
	public final void showErrorState() {
		mainMsgView.setText(getResources().getString(R.string.activity_loading_database_text_view_error_msg));
		updateResultStatus(progressOther, resultOther, RESULT_STATUS_ERROR);
		Objects.requireNonNull((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_LOADING_DATABASE_ID);
		showSnackbar(findViewById(R.id.activity_loading_database_layout), getResources().getString(R.string.error_restart_app),
				getResources().getString(R.string.activity_loading_database_restart_action), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The click hands a b.b0.r.q.b_2, built from the o.b() instance, to
						// e.execute on workManager.d, and then calls restartApp.
						i_2 workManager = (i_2) o.b();
						b.b0.r.q.b_2 workTask = new b.b0.r.q.b_2(workManager);
						((b.b0.r.q.m.b_2) workManager.d).e.execute(workTask);
						restartApp();
					}
				});
	}

	/**
	 * Compares the stored image sight version with the actual one.
	 */
	public final boolean isImageSightVersionActual() {
		// Example: a stored value of 7 against an actual 7 returns true. A missing preference
		// reads as 0L.
		return ((App) getApplicationContext()).getDataAccessController().preferences.getLong("image_sight_version", 0L)
				== actualVersions.get("image_sight_version").longValue();
	}

	/**
	 * The database sight version comes from getSightVersion rather than a preference key. All
	 * others read the preference named like their actualVersions key, defaulting to 0L.
	 */
	public final boolean hasVersionMismatch() {
		// Unboxing here throws if any of the eight keys is absent.
		long actualDbEatSleepVersion = actualVersions.get("database_eat_sleep_version");
		long actualDbFoodVersion = actualVersions.get("database_food_version");
		long actualDbGuidebookVersion = actualVersions.get("database_guidebook_version");
		long actualDbSightVersion = actualVersions.get("database_sight_version");
		long actualImageEatSleepVersion = actualVersions.get("image_eat_sleep_version");
		long actualImageFoodVersion = actualVersions.get("image_food_version");
		long actualImageGuidebookVersion = actualVersions.get("image_guidebook_version");
		long actualImageSightVersion = actualVersions.get("image_sight_version");

		// Example: if every stored version is 5 except image_food_version at 4, the chain turns
		// true at the image food comparison and the remaining comparisons are skipped.
		return ((App) getApplicationContext()).getDataAccessController().preferences.getLong("database_eat_sleep_version", 0L) != actualDbEatSleepVersion
				|| ((App) getApplicationContext()).getDataAccessController().preferences.getLong("database_food_version", 0L) != actualDbFoodVersion
				|| ((App) getApplicationContext()).getDataAccessController().preferences.getLong("database_guidebook_version", 0L) != actualDbGuidebookVersion
				|| ((App) getApplicationContext()).getDataAccessController().getSightVersion() != actualDbSightVersion
				|| ((App) getApplicationContext()).getDataAccessController().preferences.getLong("image_eat_sleep_version", 0L) != actualImageEatSleepVersion
				|| ((App) getApplicationContext()).getDataAccessController().preferences.getLong("image_food_version", 0L) != actualImageFoodVersion
				|| ((App) getApplicationContext()).getDataAccessController().preferences.getLong("image_guidebook_version", 0L) != actualImageGuidebookVersion
				|| ((App) getApplicationContext()).getDataAccessController().preferences.getLong("image_sight_version", 0L) != actualImageSightVersion;
	}

	/**
	 * Callers fill updateStatuses with the UPDATE_STATUS_* string values and actualVersions with
	 * the eight version keys read by hasVersionMismatch. onCreate reads both back from the extras.
	 */
	public static Intent createIntent(Context packageContext, HashMap<String, Boolean> updateStatuses, HashMap<String, Long> actualVersions) {
		Intent intent = new Intent(packageContext, LoadingDatabaseActivity.class);

		Bundle bundle = new Bundle();
		bundle.putSerializable(BUNDLE_UPDATE_STATUSES, updateStatuses);
		bundle.putSerializable(BUNDLE_ACTUAL_VERSIONS, actualVersions);

		// putExtras copies the bundle entries into the intent extras, which
		// getIntent().getExtras() returns in onCreate.
		intent.putExtras(bundle);
		return intent;
	}
}
