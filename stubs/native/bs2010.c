/*
 * Stand-in for the game's native engine libbs2010, which is not part of this project: it
 * implements every native method of com.rentevo.nexus2.Natives, does no game work, and prints one
 * line on System.out for each call, with its name and arguments.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *format, ...)
{
	char line[128];
	va_list args;
	va_start(args, format);
	vsnprintf(line, sizeof line, format, args);
	va_end(args);

	jclass system = (*env)->FindClass(env, "java/lang/System");
	jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
	jobject out = (*env)->GetStaticObjectField(env, system, outField);
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_rentevo_nexus2_Natives_InitializeJNIGlobalRef(JNIEnv *env, jclass cls)
{
	say(env, "engine: InitializeJNIGlobalRef");
}

JNIEXPORT void JNICALL Java_com_rentevo_nexus2_Natives_NativeDestroyClet(JNIEnv *env, jclass cls)
{
	say(env, "engine: NativeDestroyClet");
}

JNIEXPORT void JNICALL Java_com_rentevo_nexus2_Natives_NativeIsNexusOne(JNIEnv *env, jclass cls, jboolean isNexusOne)
{
	say(env, "engine: NativeIsNexusOne %s", isNexusOne ? "true" : "false");
}

JNIEXPORT void JNICALL Java_com_rentevo_nexus2_Natives_NativeInit(JNIEnv *env, jclass cls, jint width, jint height)
{
	say(env, "engine: NativeInit %d %d", width, height);
}

JNIEXPORT void JNICALL Java_com_rentevo_nexus2_Natives_NativeRender(JNIEnv *env, jclass cls)
{
	say(env, "engine: NativeRender");
}

JNIEXPORT void JNICALL Java_com_rentevo_nexus2_Natives_NativeTouchEvent(JNIEnv *env, jclass cls, jint type, jint key, jint param)
{
	say(env, "engine: NativeTouchEvent %d %d %d", type, key, param);
}
