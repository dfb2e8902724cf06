/*
 * Owns the SQLite schema of the app's local store: one shared helper opens a single database file,
 * builds all six tables in their current form on first use, and on an older file replays
 * step-by-step migrations until it matches. The DAO classes each get this same instance through
 * getInstance and read or write one table apiece. Each table-name constant is used both by its
 * CREATE string here and by the DAO that targets it, so changing a name updates both.
 */
package com.landario.zuogongjiao.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	public static final String DB_NAME = "LtyBus.db";

	/**
	 * Holds the one helper handed out by getInstance; it stays null until the first call.
	 */
	private static DatabaseHelper dbHelper = null;

	/**
	 * 常量对应数据库表名
	 */
	public static final String TBL_NAME_Collection_test = "selectCity";
	public static final String COLLETIONLINE = "ColletionLine";
	public static final String HISTORESEARCHLINE = "HistoreSearchLine";
	public static final String HISTORESEARCHSTATION = "HistoreSearchStation";
	public static final String HISTOREBUSSTATION = "HistoreBusStation";
	public static final String HISTORESEARCHPLATE = "HistoreSearchPlate";

	/**
	 * 常量用来标识数据库版本字段
	 */
	private static final int VERSION = 8;

	/**
	 * selectCity创建sql语句
	 */
	private static final String CREATE_TBL_Collection_test = "CREATE TABLE "
			+ TBL_NAME_Collection_test + "( id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ " name TEXT UNIQUE, lat TEXT , lng TEXT" + " )";

	/**
	 * ColletionLine创建sql语句
	 */
	private static final String CREATE_COLLETIONLINE = "CREATE TABLE "
			+ COLLETIONLINE + "( id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ " lineId TEXT UNIQUE, "
			+ " lineName TEXT , destination TEXT , direction TEXT , collectedStation TEXT , selectedStation INTEGER, "
			+ " stationId TEXT, " + " label TEXT)";

	/**
	 * HistoreSearchLine创建sql语句
	 */
	private static final String CREATE_HISTORESEARCHLINE = "CREATE TABLE "
			+ HISTORESEARCHLINE + "( id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ " routeId TEXT UNIQUE , routeName TEXT , direction TEXT , "
			+ " reversal TEXT , " + " destination TEXT, routeType TEXT, cityCode TEXT , startstation TEXT , endstation TEXT )";

	/**
	 * HistoreSearchStation创建sql语句
	 */
	private static final String CREATE_HISTORESEARCHSTATION = "CREATE TABLE "
			+ HISTORESEARCHSTATION
			+ "( id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ " stationId TEXT UNIQUE , stationName TEXT, "
			+ " lat TEXT, " + " lng TEXT, " + " cityCode TEXT )";

	/**
	 * HistoreBusStation创建sql语句
	 */
	private static final String CREATE_HISTOREBUSSTATION = "CREATE TABLE "
			+ HISTOREBUSSTATION
			+ "( id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ " stationName TEXT UNIQUE, cityCode TEXT )";

	/**
	 * HistoreSearchPlate创建sql语句（车牌查询记录）
	 */
	private static final String CREATE_HISTORESEARCHPLATE = "CREATE TABLE "
			+ HISTORESEARCHPLATE
			+ "( id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ " busnum TEXT UNIQUE, routename TEXT, cityCode TEXT)";

	/**
	 * The one-argument form passes placeholders to the four-argument constructor.
	 */
	private DatabaseHelper(Context context) {
		this(context, null, null, 0);
	}

	private DatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		// The name, factory and version parameters are ignored, so every instance opens DB_NAME at
		// VERSION; raising VERSION is what makes SQLiteOpenHelper call onUpgrade on devices that
		// already have the file.
		super(context, DB_NAME, null, VERSION);
	}

	/**
	 * Builds the helper from the first Context ever passed and returns that cached object
	 * afterwards; later contexts are not used.
	 */
	public static DatabaseHelper getInstance(Context context) {
		if (dbHelper == null)
			dbHelper = new DatabaseHelper(context);
		return dbHelper;
	}

	/**
	 * Runs only when the file does not exist yet, and a fresh install never passes through
	 * onUpgrade, so these CREATE strings must already include every column the migration steps
	 * add.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TBL_Collection_test);
		db.execSQL(CREATE_COLLETIONLINE);
		db.execSQL(CREATE_HISTORESEARCHLINE);
		db.execSQL(CREATE_HISTORESEARCHSTATION);
		db.execSQL(CREATE_HISTOREBUSSTATION);
		db.execSQL(CREATE_HISTORESEARCHPLATE);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		/**
		 * 数据库版本变化时会执行如下的语句
		 */
		for (int i = oldVersion; i < newVersion; i++) {
			// Each pass applies the change from version i to i+1, so moving from 3 to 8 runs cases
			// 3, 4, 5, 6 and 7 in that order. A new VERSION needs a case at the previous value
			// plus the same column in the matching CREATE string.
			switch (i) {
			// Version 1 had neither of these tables; they are created here without cityCode, which
			// case 4 then adds in the same loop.
			case 1:
				db.execSQL("CREATE TABLE " + HISTOREBUSSTATION
						+ "( id INTEGER PRIMARY KEY AUTOINCREMENT, stationName TEXT UNIQUE )");
				db.execSQL("CREATE TABLE " + HISTORESEARCHPLATE
						+ "( id INTEGER PRIMARY KEY AUTOINCREMENT, busnum TEXT UNIQUE, routename TEXT)");
				break;
			case 2:
				db.execSQL(" ALTER TABLE " + HISTORESEARCHLINE + " ADD "
						+ "routeType" + " VARCHAR(12) NULL " );
				break;
			case 3:
				db.execSQL(" ALTER TABLE " + HISTORESEARCHSTATION + " ADD "
						+ "cityCode" + " VARCHAR(12) NULL " );
				db.execSQL(" ALTER TABLE " + HISTORESEARCHLINE + " ADD "
						+ "cityCode" + " VARCHAR(12) NULL " );
				break;
			case 4:
				db.execSQL(" ALTER TABLE " + HISTORESEARCHPLATE + " ADD "
						+ "cityCode" + " VARCHAR(12) NULL " );
				db.execSQL(" ALTER TABLE " + HISTOREBUSSTATION + " ADD "
						+ "cityCode" + " VARCHAR(12) NULL " );
			break;
			// Columns added by ALTER are declared VARCHAR(12) while fresh installs get TEXT;
			// SQLite gives both text affinity, so the DAOs read them the same way.
			case 5:
				db.execSQL(" ALTER TABLE " + HISTORESEARCHSTATION + " ADD "
						+ "lat" + " VARCHAR(12) NULL " );
				db.execSQL(" ALTER TABLE " + HISTORESEARCHSTATION + " ADD "
						+ "lng" + " VARCHAR(12) NULL " );
				break;
			case 6:
				db.execSQL(" ALTER TABLE " + HISTORESEARCHLINE + " ADD "
						+ "startstation" + " VARCHAR(12) NULL " );
				db.execSQL(" ALTER TABLE " + HISTORESEARCHLINE + " ADD "
						+ "endstation" + " VARCHAR(12) NULL " );
				break;
			case 7:
				db.execSQL(" ALTER TABLE " + HISTORESEARCHLINE + " ADD "
						+ "reversal" + " VARCHAR(12) NULL " );
				break;
			// Any step value without a schema change lands here and changes nothing.
			default:
				break;
			}
		}

	}
}
