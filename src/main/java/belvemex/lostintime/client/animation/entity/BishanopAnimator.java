/*
 * Each frame, Neck1, Neck2 and head face the look direction at half strength. "root" and "body2"
 * tilt from velocity, banking while in water.
 */
package belvemex.lostintime.client.animation.entity;

import belvemex.lostintime.client.animation.obj.LITAnimationData;
import belvemex.lostintime.client.animation.obj.LITClientAnimator;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;

public class BishanopAnimator extends LITClientAnimator
{
	@Override
	public void updateModel( ExtinctEntity animatable, float partialTick, LITAnimationData animData )
	{
		var headBones = getBones( animData, "Neck1", "Neck2", "head" );
		faceTarget( animatable, partialTick, 2.0F, headBones );
		// Of the two tilt bones, "body2" is last in the list, so it gets the full tilt weight and
		// "root" about 0.45 of it.
		applyTilt( animatable, 2.4F, 5.0F, 0.1F, 0.2F, partialTick, animatable::isInWater, getBones( animData, "root", "body2" ) );
	}
}
