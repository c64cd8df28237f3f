package com.a;

import com.orm.SugarRecord;

/** Stand-in for the shrunk name of Sugar ORM's record base class; Sugar 1.5 does the work. */
public class i<T> extends SugarRecord {
}
