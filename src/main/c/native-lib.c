/*
 * Stand-in for the app's native key library: its real keys are hidden and can't be had. Each JNI
 * method returns the value of an environment setting (empty when unset); no key is written here.
 */
#include <jni.h>
#include <stdlib.h>

static jstring fromEnv(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value ? value : "");
}

#define DARK_SKY(cls) JNIEXPORT jstring JNICALL Java_##cls##_DarkSkyApi(JNIEnv *env, jobject self) { return fromEnv(env, "DARK_SKY_API_KEY"); }

DARK_SKY(com_tordenia_weather_1app_activities_main_MainActivity)
DARK_SKY(com_tordenia_weather_1app_activities_add_1city_AddCityActivity)

JNIEXPORT jstring JNICALL Java_com_tordenia_weather_1app_activities_add_1city_AddCityActivity_GoogleMapAPi(JNIEnv *env, jobject self) {
    return fromEnv(env, "GOOGLE_MAPS_API_KEY");
}
