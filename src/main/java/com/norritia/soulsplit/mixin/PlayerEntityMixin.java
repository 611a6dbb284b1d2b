/*
 * Appends to class_3222's onDeath. Each death, while the enabled marker exists and the player has
 * a team, moves the player one team down: green to yellow, yellow to red, and red to spectator
 * with mode field_9219. With lifesteal on, a killer on red is first moved up to yellow when the
 * victim is neither red nor spectator. Teams are fetched by name from the scoreboard on each
 * death.
 */
package com.norritia.soulsplit.mixin;

import com.norritia.soulsplit.config.BaseConfig;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_268;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class PlayerEntityMixin extends class_1309 {

    protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Mixin links calls to the target class's own method.
     */
    @Shadow
    public abstract boolean method_7336(class_1934 gameMode);

    @Unique
    private int lives = 3;

    /**
     * TAIL runs this after the target method's own death handling has finished.
     */
    @Inject(at = @At("TAIL"), method = "onDeath(Lnet/minecraft/entity/damage/DamageSource;)V")
    private void onDeath(class_1282 source, CallbackInfo info) {
        System.out.println("0");
        // Requires field_9236 to be false on the world, a team on the dying player, and the
        // enabled marker; a player with no team is left alone.
        if (!this.field_6002.field_9236 && this.method_5781() != null && this.field_6002.method_8503().method_3845().method_1153("enabled") != null) {
            System.out.println("1");
            class_268 greenTeam = this.method_5682().method_3845().method_1153("green");
            System.out.println("2");
            class_268 yellowTeam = this.method_5682().method_3845().method_1153("yellow");
            class_268 redTeam = this.method_5682().method_3845().method_1153("red");
            class_268 spectatorTeam = this.method_5682().method_3845().method_1153("spectator");
            System.out.println("3");
            // The killer is the entity from source.method_5526(). For example, a yellow player
            // killed by a red one moves the killer to yellow here, then drops to red below.
            // Killers on other teams, or with no team, gain nothing.
            if (BaseConfig.INSTANCE.lifesteal && !this.method_5781().method_1206(spectatorTeam) && !this.method_5781().method_1206(redTeam)) {
                System.out.println("0");
                if (source.method_5526() != null && source.method_5526().method_5781() != null && source.method_5526().method_5781().method_1206(redTeam)) {
                    this.method_5682().method_3845().method_1172(source.method_5526().method_5820(), yellowTeam);
                }
            }
            // Only one branch runs, so a death costs one step. A death on the spectator team
            // changes nothing.
            if (this.method_5781().method_1206(greenTeam)) {
                this.method_5682().method_3845().method_1172(this.method_5820(), yellowTeam);
            } else if (this.method_5781().method_1206(yellowTeam)) {
                this.method_5682().method_3845().method_1172(this.method_5820(), redTeam);
            } else if (this.method_5781().method_1206(redTeam)) {
                this.method_5682().method_3845().method_1172(this.method_5820(), spectatorTeam);
                // The last step also switches the mode, as /soulsplit set with 0 lives does.
                this.method_7336(class_1934.field_9219);
            }
        }
    }

}
