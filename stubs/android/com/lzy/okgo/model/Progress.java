// Stand-in for OkGo's Progress: a type only (the app's upload/download listeners name it).
package com.lzy.okgo.model;

/**
 * Empty here, while OkGo's Progress carries byte counts, speed and status.
 */
public class Progress {
}
