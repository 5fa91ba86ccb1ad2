/*
 * Declares two callbacks: one that receives a LikesUserEntity, and one named onFinish that takes
 * no arguments.
 */
package app.callback2;

import com.app.sytetix.appbeans.LikesUserEntity;

public interface LikesUserCallback {
    void onFinish();

   void onLikesUserResult(LikesUserEntity entity);
}
