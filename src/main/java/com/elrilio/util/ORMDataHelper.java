/*
 * Keeps one SQLite database, opened through ORMLite, with a single table mapped from User.
 * getInstance builds the helper on first use from the application context and returns that same
 * object afterwards; it is synchronized so two first calls cannot build two helpers. onCreate
 * makes the table when the database file is first created. onUpgrade drops the table and calls
 * onCreate again, so raising the version discards every stored user.
 */
package com.elrilio.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elrilio.model.entity.User;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 本地数据库（ORMLite），保存企业的用户列表
 */
public class ORMDataHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "bartender.db";
    private static final int DATABASE_VERSION = 1;

    private static ORMDataHelper instance;

    private ORMDataHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized ORMDataHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ORMDataHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, User.class);
        } catch (SQLException e) {
            // The override cannot throw SQLException, so a failure is rethrown unchecked and stops
            // the open.
            throw new IllegalStateException("创建用户表失败", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
                          int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, User.class, true);
        } catch (SQLException e) {
            throw new IllegalStateException("升级用户表失败", e);
        }
        onCreate(database, connectionSource);
    }
}
