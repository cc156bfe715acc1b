/* libnative-lib: the two native methods of CheckActivity.
 * stringDefaultUrl() -> the fallback API base URL, from the setting "app.defaultUrl";
 * stringConfig()     -> the five config-document URLs, from the comma-separated setting "app.configUrls".
 * A setting is read as a JVM system property, else as the environment variable of the same name with
 * dots turned into underscores and upper case (APP_DEFAULTURL, APP_CONFIGURLS); unset means "". */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <ctype.h>

static jstring setting(JNIEnv *env, const char *key) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID gp = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring val = (jstring) (*env)->CallStaticObjectMethod(env, sys, gp, (*env)->NewStringUTF(env, key));
    if (val != NULL) return val;
    char name[64];
    size_t i;
    for (i = 0; key[i] && i < sizeof(name) - 1; i++) name[i] = key[i] == '.' ? '_' : (char) toupper((unsigned char) key[i]);
    name[i] = 0;
    const char *env_val = getenv(name);
    return (*env)->NewStringUTF(env, env_val ? env_val : "");
}

JNIEXPORT jstring JNICALL
Java_com_quanelin_myframe_ui_activity_start_CheckActivity_stringDefaultUrl(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return setting(env, "app.defaultUrl");
}

JNIEXPORT jobjectArray JNICALL
Java_com_quanelin_myframe_ui_activity_start_CheckActivity_stringConfig(JNIEnv *env, jobject thiz) {
    (void) thiz;
    jstring all = setting(env, "app.configUrls");
    const char *chars = (*env)->GetStringUTFChars(env, all, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, all, chars);
    jobjectArray urls = (*env)->NewObjectArray(env, 5, (*env)->FindClass(env, "java/lang/String"), (*env)->NewStringUTF(env, ""));
    char *rest = copy, *part;
    for (int i = 0; i < 5 && (part = strsep(&rest, ",")) != NULL; i++) {
        (*env)->SetObjectArrayElement(env, urls, i, (*env)->NewStringUTF(env, part));
    }
    free(copy);
    return urls;
}
