/*
 * Immutable value for one permission result: its name, whether it was granted, and whether a
 * rationale should be shown before asking again. equals and hashCode both use all three fields, so
 * two results for the same name that differ in either flag are not equal.
 */
package com.lorbedor.presentation.util.rx.permission;

public class Permission {
   /**
    * Name of the permission.
    */
   public final String name;

   /**
    * State of the permission which can be granted or denied.
    *
    * Android M 运行时权限
    */
   public final boolean granted;

    /**
     * Whether a rationale should be shown before requesting the permission again.
     */
    public final boolean shouldShowRequestPermissionRationale;

   /**
    * Defaults shouldShowRequestPermissionRationale to false.
    */
   public Permission(String name, boolean granted) {
      this(name, granted, false);
   }

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

   @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      Permission that = (Permission) o;

      if (granted != that.granted) return false;
      if (shouldShowRequestPermissionRationale != that.shouldShowRequestPermissionRationale)
      {
          return false;
      }
      // name is dereferenced here and in hashCode, so any instance that is compared or hashed
      // needs a non-null name.
      return name.equals(that.name);
   }

   @Override public int hashCode() {
      int result = name.hashCode();
      // For example, with granted true and no rationale the result is (h * 31 + 1) * 31 + 0, where
      // h is the name's hash.
      result = 31 * result + (granted ? 1 : 0);
      result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
      return result;
   }

    @Override
    public String toString() {
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale +
                '}';
    }
}
