/*
 * Each frame, four neck-and-head bones face the look direction at full strength, clamped to 10
 * degrees of pitch and 25 of yaw. Four tail bones share the swing from a chain buffer that is
 * computed each tick.
 */
package belvemex.lostintime.client.animation.entity;

import belvemex.lostintime.client.animation.obj.LITAnimationData;
import belvemex.lostintime.client.animation.obj.LITClientAnimator;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;

public class SauropodClientAnimations extends LITClientAnimator
{
	@Override
	public void updateModel( ExtinctEntity animatable, float partialTick, LITAnimationData animData )
	{
		faceTarget( animatable, partialTick, 1.0f, getBones( animData, "neck1", "neck2", "neck3", "head" ) );
		// With four tail bones, each receives a quarter of the interpolated yaw variation as its
		// target.
		animData.chainBuffer.applyChainSwingBuffer( partialTick, getBones( animData, "tail1", "tail2", "tail3", "tail4" ) );
	}

	@Override
	public int maxPitchAngle()
	{
		return 10;
	}

	@Override
	public int maxYawAngle()
	{
		return 25;
	}

	@Override
	public void clientTick( ExtinctEntity base )
	{
		super.clientTick( base );
		var data = getData( base );
		// The swing can reach 180 degrees, and the decay begins once 40 ticks above 1.4 degrees
		// have passed.
		data.chainBuffer.calculateChainSwingBuffer( 180.0f, 40, 2.0f, 2.0f, base);
	}
}
