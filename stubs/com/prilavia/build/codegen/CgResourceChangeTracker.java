// Stand-in for the platform class com.prilavia.build.codegen.CgResourceChangeTracker: records the files a generation read (the project always passes null).
package com.prilavia.build.codegen;

public interface CgResourceChangeTracker {
}
