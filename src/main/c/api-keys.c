/* The native "api-keys" library behind G's four getters. Each value comes from a build setting
 * (pom.xml properties, passed to gcc as -D definitions); nothing in this file is a real key. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_galnenix_users_G_getAPIKey(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, API_KEY);
}

JNIEXPORT jstring JNICALL Java_com_galnenix_users_G_getbaseurl(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, BASE_URL);
}

JNIEXPORT jstring JNICALL Java_com_galnenix_users_G_getpasssh(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, PREFS_PASSWORD);
}

JNIEXPORT jstring JNICALL Java_com_galnenix_users_G_getlogincheck(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, LOGIN_CHECK);
}
