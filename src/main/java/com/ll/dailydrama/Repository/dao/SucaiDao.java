/*
 * getKindList returns one kind_fst group ordered by id as LiveData, which Room queries off the
 * main thread and refreshes whenever the Sucai table changes.
 */
package com.ll.dailydrama.Repository.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.ll.dailydrama.Repository.entity.Sucai;

import java.util.List;

/**
 * The material clips, grouped by show in kind_fst.
 */
@Dao
public interface SucaiDao {
    @Query("SELECT * FROM Sucai WHERE kind_fst = :kind ORDER BY id")
    LiveData<List<Sucai>> getKindList(String kind);
}
