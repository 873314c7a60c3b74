/*
 * Immutable value that pairs a permission name with whether it was granted. Equality and the hash
 * both use the two fields, so the same name with a different outcome is not equal.
 */
package com.tbruyelle.rxpermissions;

/**
 * 授权记录类
 */
public class Permission {
  public final String name;
  public final boolean granted;

  public Permission(String name, boolean granted) {
    this.name = name;
    this.granted = granted;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || Permission.class != o.getClass()) return false;

    Permission that = (Permission) o;

    if (granted != that.granted) return false;
    // name is dereferenced here and in hashCode, so a null name throws instead of comparing.
    return name.equals(that.name);
  }

  @Override public int hashCode() {
    int result = name.hashCode();
    result = 31 * result + (granted ? 1 : 0);
    return result;
  }

  @Override public String toString() {
    return "Permission{" + "name='" + name + '\'' + ", granted=" + granted + '}';
  }
}
