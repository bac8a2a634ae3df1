package com.ll.dailydrama.Repository.entity;

import java.io.Serializable;

/**
 * Implements Serializable, so renaming or retyping fields changes the serialized form.
 */
public class Sucai implements Serializable {
    public int id;
    public String name;
    public String oss_file;
    public String kind_fst;
    public String kind_scd;
}
