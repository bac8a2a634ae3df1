/*
 * Room entity for a Sucai row: an integer key assigned by the code rather than generated, a name,
 * oss_file and two kind fields. Being Serializable, whole instances can pass through Java
 * serialization.
 */
package com.ll.dailydrama.Repository.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class Sucai implements Serializable {
    @PrimaryKey
    public int id;
    public String name;
    public String oss_file;
    public String kind_fst;
    public String kind_scd;
}
