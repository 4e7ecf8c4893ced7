/* Stand-in for the native library "game" (the Cocos2d-x engine and the game), which is not rebuilt:
   it prints each call that reaches the game, to stderr, as stdout would corrupt surefire's channel. */
#include <jni.h>
#include <stdio.h>

static void show(JNIEnv *env, const char *name, jstring str) {
	const char *text = str ? (*env)->GetStringUTFChars(env, str, NULL) : NULL;
	fprintf(stderr, "game: %s(%s)\n", name, text ? text : "null");
	if (text)
		(*env)->ReleaseStringUTFChars(env, str, text);
}

JNIEXPORT void JNICALL Java_com_raldanex_zjck_IAPListener_changeTTFLabel(JNIEnv *env, jclass cls, jstring str) {
	show(env, "changeTTFLabel", str);
}

JNIEXPORT void JNICALL Java_com_raldanex_zjck_IAPListener_shopresult(JNIEnv *env, jclass cls, jstring str) {
	show(env, "shopresult", str);
}

JNIEXPORT void JNICALL Java_com_raldanex_zjck_IAPListener_zhengbanresult(JNIEnv *env, jclass cls, jstring str) {
	show(env, "zhengbanresult", str);
}
