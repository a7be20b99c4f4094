/*
 * Registers the client-only command "patronage xray <true|false>", which passes the boolean to the
 * ore scanner's toggle and reports the new state in chat; turning it off also empties the
 * scanner's highlight set.
 */
package selvalor.patronage.client;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;

@EventBusSubscriber(Dist.CLIENT)
public class XRayCommand {
    @SubscribeEvent
    public static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        event.getDispatcher().register(
                Commands.literal("patronage")
                        .then(Commands.literal("xray")
                                .then(Commands.argument("enabled", BoolArgumentType.bool())
                                        .executes(context -> {
                                            // Brigadier has already parsed this argument as a
                                            // boolean, so any input other than true or false is
                                            // rejected before this body runs.
                                            boolean enabled = BoolArgumentType.getBool(context, "enabled");
                                            XRayOreScanner.setXrayEnabled(enabled);

                                            if (enabled) {
                                                // The message is built lazily by the supplier, and
                                                // its leading section-sign colour code makes it
                                                // green here and red in the disabled branch.
                                                context.getSource().sendSuccess(() ->
                                                        Component.literal("§aPatronage X-Ray has been enabled."), false);
                                            } else {
                                                context.getSource().sendSuccess(() ->
                                                        Component.literal("§cPatronage X-Ray has been disabled."), false);
                                            }

                                            // Returning 1 reports one successful execution to
                                            // Brigadier.
                                            return 1;
                                        })
                                )
                        )
        );
    }
}
