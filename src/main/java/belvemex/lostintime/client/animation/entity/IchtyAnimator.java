/*
 * Each frame, "body2" and "head" turn toward the look direction at half strength. The "root" bone
 * tilts from velocity, banking and pitching while the entity is in water.
 */
package belvemex.lostintime.client.animation.entity;

import belvemex.lostintime.client.animation.obj.LITAnimationData;
import belvemex.lostintime.client.animation.obj.LITClientAnimator;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;

public class IchtyAnimator extends LITClientAnimator
{
	@Override
	public void updateModel( ExtinctEntity animatable, float partialTick, LITAnimationData animData )
	{
		var headBones = getBones( animData, "body2", "head" );
		faceTarget( animatable, partialTick, 2.0F, headBones );
		applyTilt( animatable, 2.4F, 5.0F, 0.1F, 0.2F, partialTick, animatable::isInWater, getBones( animData, "root" ) );
	}
}
