/*
 * Room database over Movies and Sucai at version 1, with one DAO each. With exportSchema false no
 * schema file is written, and changing an entity needs a version bump.
 */
package com.ll.dailydrama.Repository.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ll.dailydrama.Repository.dao.MoviesDao;
import com.ll.dailydrama.Repository.dao.SucaiDao;
import com.ll.dailydrama.Repository.entity.Movies;
import com.ll.dailydrama.Repository.entity.Sucai;

@Database(entities = {Movies.class, Sucai.class}, version = 1, exportSchema = false)
public abstract class VideoDatabase extends RoomDatabase {
    public abstract MoviesDao moviesDao();

    public abstract SucaiDao sucaiDao();
}
