/*
 * Each frame, neck1 and head turn toward the look direction at half strength. The "hatzegopteryx"
 * bone banks and pitches from velocity while the entity is off the ground.
 */
package belvemex.lostintime.client.animation.entity;

import belvemex.lostintime.client.animation.obj.LITAnimationData;
import belvemex.lostintime.client.animation.obj.LITClientAnimator;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;

public class SmallFlyingAnimator extends LITClientAnimator
{
	@Override
	public void updateModel( ExtinctEntity animatable, float partialTick, LITAnimationData animData )
	{
		var headBones = getBones( animData, "neck1", "head" );
		faceTarget( animatable, partialTick, 2.0F, headBones );
		var bodyBones = getBones( animData, "hatzegopteryx" );
		// Tilt settings match the larger flyer: rotSpeed 5, pitch cap 0.8, roll step 0.1, roll cap
		// 0.5.
		applyTilt( animatable, 5.0f, 0.8f, 0.1f, 0.5f, partialTick, () -> !animatable.onGround(), bodyBones );
	}
}
