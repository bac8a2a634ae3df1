/*
 * getList returns every Movies row with that url, or an empty list when there are none, so a
 * non-empty result means the clip is stored. insertMovies adds one row.
 */
package com.ll.dailydrama.Repository.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ll.dailydrama.Repository.entity.Movies;

import java.util.List;

/**
 * The clips already downloaded for dubbing, by their address.
 */
@Dao
public interface MoviesDao {
    @Query("SELECT * FROM Movies WHERE url = :url")
    List<Movies> getList(String url);

    @Insert
    void insertMovies(Movies movies);
}
