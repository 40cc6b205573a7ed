/*
 * Looks up a User by its Id column in the local ORMLite database, through the Dao from
 * ORMDataHelper. getUserNameById and getUserPhoto wrap getUser and fall back to "" and null when
 * the user is missing or the query fails.
 */
package com.elrilio.util;

import android.content.Context;
import android.util.Log;

import com.elrilio.model.entity.User;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

/**
 * 从本地用户表按用户编号查用户
 */
public class DictionaryHelper {

    private Context context;

    public DictionaryHelper(Context context) {
        this.context = context;
    }

    /** 没有该用户时返回null **/
    public User getUser(String userId) {
        try {
            Dao<User, Integer> userDao = ORMDataHelper.getInstance(context).getDao(User.class);
            // If several rows match, only the first is returned.
            List<User> users = userDao.queryForEq("Id", userId);
            return users.isEmpty() ? null : users.get(0);
        } catch (SQLException e) {
            Log.e("DictionaryHelper", "查询用户失败：" + e);
            return null;
        }
    }

    public String getUserNameById(String userId) {
        User user = getUser(userId);
        return user == null ? "" : user.UserName;
    }

    public String getUserPhoto(String userId) {
        User user = getUser(userId);
        return user == null ? null : user.AvatarURI;
    }
}
